/*
 * Declares saving, updating and looking up group notices in the notice table, with its column
 * names as constants.
 */
package com.hyphenate.easeui.model;

import bean.NoticeBean;

public interface NoticeDao {

    /**
     * save notice of groups
     *
     * @param noticeBean
     */
    public long saveNotice(NoticeBean noticeBean);

    /**
     * update notice
     *
     * @param noticeBean
     */
    public long updateNotice(NoticeBean noticeBean);

    /**
     * GroupInfoModel treats a null result as no notice for the group.
     */
    public NoticeBean queryNotice(String groupId);

    public static final String TABLE_NAME = "notice";

    public static final String NOTICE_GROUP_ID = "groupId";

    public static final String NOTICE_USER_ID = "userId";

    public static final String NOTICE_CONTENT = "content";

    public static final String NOTICE_PUBLISHED_TIME = "publishedTime";

    public static final String NOTICE_ACTION = "notice_action";
}
