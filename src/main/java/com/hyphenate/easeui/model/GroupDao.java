/*
 * Declares the local store for group records: saving a whole list or one group, reading them back
 * as a map or a list, looking one up, deleting, updating columns, keyword search and an avatar
 * map. Records are addressed by the group_hx_id value. The constants below give the groups table
 * and its column names, and callers building the ContentValues for updateGroupBean must use these
 * names as keys.
 */
package com.hyphenate.easeui.model;

import android.content.ContentValues;

import bean.GroupBean;

import java.util.List;
import java.util.Map;

public interface GroupDao {
    /**
     * 保存群信息列表
     *
     * @param mloGroupInfos
     */
    void saveGroupList(List<GroupBean> mloGroupInfos);

    /**
     * 获取本地保存的所有群的信息
     */
    Map<String, GroupBean> getGroupMap();

    /**
     * 获取本地保存的所有群的信息列表
     */
    List<GroupBean> getGroupList();

    /**
     * 删除本地某个群的信息
     *
     * @param group_hx_id
     */
    void deleteGroupBean(String group_hx_id);

    /**
     * 保存单个群的信息
     *
     * @param group
     */
    void saveGroupBean(GroupBean group);

    /**
     * 通过群ID查询某个群的信息
     *
     * @param groupId
     */
    public GroupBean getGroupBean(String groupId);

    /**
     * 根据群id和cv字段,修改对应的值
     *
     * @param group_hx_id
     * @param cv
     */
    public void updateGroupBean(String group_hx_id, ContentValues cv);


    /**
     * get local search group info
     *
     * @param keyWord
     */
    List<GroupBean> localSearchGroups(String keyWord);


    /**
     * Returns string-to-string pairs; the shown code does not fix which group fields serve as key
     * and value.
     */
    Map<String, String> getGroupAvatar();

    /*
     * group table name
	 */
    static final String TABLE_NAME = "groups";

    /**
     * None of these four values matches a column name declared below; they are action and key
     * strings kept alongside the table constants.
     */
    public static final String GROUP_CMD_ACTION_DESC_CHANGE = "desc_change";
    public static final String GROUP_CMD_ACTION_NAME_CHANGE = "name_change";
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_HAS_BEEN_EXITED = "been_exited";

    /**
     * Column keys for ContentValues given to updateGroupBean; use the COLOUMN_ spellings exactly
     * as they stand, or the key will not match the column.
     */
    static final String COLOUMN_GROUP_HX_ID = "group_hx_id";
    static final String COLUMN_GROUP_NAME = "name";
    static final String COLOUMN_GROUP_DESC = "description";
    // 群组头像
    static final String COLUMN_GROUP_AVATAR = "group_avatar";
    // 当前群的人数限制
    static final String COLUMN_MEMBER_TOTAL_LIMIT = "group_member_total_limit";
    // 当前的群成员数量
    static final String COLUMN_MEMBER_COUNT = "group_member_count";
    // 当前登录账号对该群的角色
    static final String COLOUMN_USER_ROLE = "group_user_role";

    /**
     * Settings columns for whether members may invite, may befriend each other, and whether the
     * group is public.
     */
    static final String COLUMN_ALLOW_INVITE = "allow_invite";
    static final String COLUMN_ALLOW_BE_FRIEND = "allow_be_friend";
    static final String COLUMN_IS_PUBLIC = "is_public";

}
