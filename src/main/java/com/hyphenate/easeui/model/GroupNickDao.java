/*
 * Declares storage for the nickname shown for a user within a group. A saved entry is read back by
 * its group id and user id pair, or as one map of every entry. The constants name the showNick
 * table and its columns.
 */
package com.hyphenate.easeui.model;

import bean.GroupNickBean;

import java.util.Map;

public interface GroupNickDao {
    /**
     * save group nick
     * @param groupNickBean
     */
    long saveShowNick(GroupNickBean groupNickBean);

    /**
     * return groupNick
     * @param groupId
     * @param userId
     */
    String queryShowNick(String groupId,String userId);

    /**
     * query all group nick
     */
    Map<String, String> queryAllShowNick();

    public static final String TABLE_NAME = "showNick";

    public static final String SHOW_GROUP_ID = "groupId";

    public static final String SHOW_USER_ID = "userId";

    public static final String SHOW_GROUP_NICK = "groupNick";

    public static final String SHOW_USER_NICK = "userNick";

    /**
     * This value is not one of the showNick columns above.
     */
    public static final String SHOW_NICK_ACTION = "show_nick_action";
}
