package app.repository

import app.group.model.GroupMember

/**
 * 协程：根据群ID查询群成员集合
 * @param groupID 群ID
 */
suspend fun executeGroupMembersByGroupIDCoroutine(groupID: String): List<GroupMember> = GroupManager.db.groupMemberDao().executeGroupMembers(groupID)
