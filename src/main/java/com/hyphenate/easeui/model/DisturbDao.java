package com.hyphenate.easeui.model;

import bean.DisturbBean;

import java.util.List;
import java.util.Map;

/**
 * Users whose messages should not raise a notification.
 */
public interface DisturbDao {

    /**
     * save those users do not need show notification
     *
     * @param disturbBeans
     */
    boolean saveDisturbList(List<DisturbBean> disturbBeans);

    /**
     * get disturb list
     */
    Map<String, DisturbBean> getDisturbList();

    /**
     * save disturb bean
     *
     * @param disturbBean
     */
    long saveDisturb(DisturbBean disturbBean);

    /**
     * delete disturb user bean
     *
     * @param userId
     */
    long deleteDisturb(String userId);


    public static final String TABLE_NAME = "disturb";

    /**
     * Same column name as BlockDao.USER_ID, but in a separate table.
     */
    public static final String USER_ID = "userId";

}
