/*
 * Creates a group on the server and mirrors it into local storage. The arguments become POST
 * fields and the reply is parsed into a GroupResult. Only when parsing yields a result are three
 * things written through GroupManager: the group, the logged-in user as an admin member, and the
 * optional added member. UserSession.loginUser must be set, and IMRepository must know that user.
 */
package app.repository

import app.common.safeToJSON
import app.group.model.GroupMember
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.GroupResult

/**
 * 协程：创群
 * @param members 要加入群聊的成员，可以为空
 */
suspend fun createGroupCoroutine(groupName: String, groupAvatar: String, groupIntro: String, allowJoin: Int, allowAdd: Int, allowInvite: Int, members: String?): GroupResult? {
    // allowAdd is sent under the key allow_friends.
    val map = hashMapOf<String, Any>(
            Pair("group_name", groupName),
            Pair("group_avatar", groupAvatar),
            Pair("group_intro", groupIntro),
            Pair("allow_join", allowJoin),
            Pair("allow_friends", allowAdd),
            Pair("allow_invite", allowInvite)
    )
    // The member field is left out completely when members is null or empty.
    if (!members.isNullOrEmpty()) map["member"] = members!!
    val result = safeToJSON(ApiClient.instance.generatePost("https://im-api.example/groupCreate", 1, map), GroupResult::class.java) ?: return null
    // 当前账号的群成员信息加入到 db
    val group = result.result
    GroupManager.insertGroup(group)
    val user = IMRepository.getUserByID(UserSession.loginUser!!)
    GroupManager.insertGroupMember(GroupMember(groupID = group.groupID, userID = UserSession.loginUser!!, admin = true, avatar = user!!.avatar, name = user.name))
    // 被加入群聊的
    if (!members.isNullOrEmpty()) {
        // members is treated as a single user ID. Its row is written only when
        // executeFriendOrStranger returns a value, and that row carries its alias.
        IMRepository.executeFriendOrStranger(members)?.let { GroupManager.insertGroupMember(GroupMember(groupID = group.groupID, userID = members, avatar = it.user!!.avatar, name = it.user!!.name, alis = it.alias)) }
    }
    return result
}
