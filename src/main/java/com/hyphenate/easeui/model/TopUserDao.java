package com.hyphenate.easeui.model;

import android.annotation.SuppressLint;

import bean.TopUserBean;

import java.util.List;
import java.util.Map;

/**
 * Stores the conversations pinned to the top, for users and groups alike.
 */
public interface TopUserDao {

    /**
     * save top user list
     *
     * @param topUserBeans
     */
    void saveTopUserList(List<TopUserBean> topUserBeans);

    /**
     * get top user list
     */
    @SuppressLint("DefaultLocale")
    Map<String, TopUserBean> getTopUserList();

    /**
     * save top user bean to db
     * @param topUserBean
     */
    long saveTopUser(TopUserBean topUserBean);

    /**
     * delete top user from db
     * @param userId
     */
    int deleteTopUser(String userId);

    /**
     * table top name
     */
    static final String TABLE_NAME = "top_user";

    /**
     * user name
     */
    static final String COLUMN_NAME_ID = "username";

    /**
     * time
     */
    static final String COLUMN_NAME_TIME = "time";

    /**
     * Marks whether the row's id refers to a group rather than a user.
     */
    static final String COLUMN_NAME_IS_GOUP = "is_group";
}
