/*
 * Sends one group setting change to the server and, only when the reply code is "1", updates the
 * matching local field. value is a Boolean or a String depending on type. A group_name change also
 * renames the logged-in user's conversation for that group.
 */
package app.repository

import app.common.parseJSON
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.NormalResult

/**
 * 协程：更改群信息
 */
suspend fun editGroupInfoCoroutine(value: Any, groupID: String, type: String): NormalResult {
    // Booleans are sent as numbers: true becomes 1 and false becomes 0. Any other value is sent
    // unchanged, but the local update below still uses the original value.
    val params = if (value is Boolean) { if (value) 1 else 0 } else value
    val result = parseJSON(ApiClient.instance.generatePost("https://im-api.example/groupEdit", 1, hashMapOf<String, Any>("target" to groupID, "type" to type, "value" to params)), NormalResult::class.java) as NormalResult
    if (result.code == "1") {
        // A type that is not listed here still goes to the server but changes nothing locally.
        when (type) {
            "allow_friends" -> GroupManager.db.groupDao().updateGroupAllowFriend(groupID, value as Boolean)
            "allow_join" -> GroupManager.db.groupDao().updateGroupAllowJoin(groupID, value as Boolean)
            "allow_invite" -> GroupManager.db.groupDao().updateGroupAllowInvite(groupID, value as Boolean)
            "group_notice" -> GroupManager.db.groupDao().updateGroupNotice(groupID, value as String)
            "group_intro" -> GroupManager.db.groupDao().updateGroupIntro(groupID, value as String)
            "group_name" -> {
                GroupManager.db.groupDao().updateGroupName(groupID, value as String)
                // 当前会话列表中群名目标也更改
                GroupManager.db.conversationDao().updateConversationName(UserSession.loginUser!!, groupID, 2, value as String)
            }
        }
    }
    return result
}
