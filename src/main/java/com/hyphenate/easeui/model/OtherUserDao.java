/*
 * Declares saving, reading all and deleting OtherUserInfo records, which are keyed by user name,
 * along with the other_user table and its column names.
 */
package com.hyphenate.easeui.model;

import bean.OtherUserInfo;

import java.util.Map;

public interface OtherUserDao {

    /**
     * set other user
     *
     * @param otherUserInfo
     */
    long saveOtherUser(OtherUserInfo otherUserInfo);

    /**
     * get other users
     */
    Map<String, OtherUserInfo> getOtherUsers();


    /**
     * delete other user
     *
     * @param userName
     */
    long deleteOtherUser(String userName);

    public static final String TABLE_NAME = "other_user";

    public static final String USER_NAME = "user_name";

    public static final String USER_NICK = "user_nick";

    public static final String AVATAR = "avatar";

    /**
     * The group_nick column is stored beside user_nick and avatar in the same row.
     */
    public static final String GROUP_NICK = "group_nick";
}
