package app.repository

import app.common.parseJSON
import app.group.model.Group2
import app.group.model.GroupMember
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.imsdk.model.bean.MsgResult
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Group screens' data: local groups and members, and the group edits that go through the app server. */
object GroupRepository {

    @JvmField
    val instance: GroupRepository = this

    private val db get() = GroupManager.db

    fun getGroups(): Flowable<List<Group2>> = db.groupDao().getGroups()

    fun getGroupByID(groupID: String): Flowable<Group2> = db.groupDao().getGroupByGroupID(groupID)

    suspend fun getExistGroupById(groupID: String): Group2? = GroupManager.getExistGroupById(groupID)

    fun getGroupMembersByGroupId(groupID: String?): Flowable<List<GroupMember>>? = GroupManager.getGroupMembersByGroupId(groupID)

    suspend fun changeShowNick(groupID: String, showNick: Boolean) = withContext(Dispatchers.IO) {
        db.groupDao().updateGroupShowNick(groupID, showNick)
    }

    /** Edits one group field on the server, then locally (the conversation too for the name). */
    suspend fun editGroupInfoAndConversation(groupID: String, type: String, value: Any): NormalResult =
        withContext(Dispatchers.IO) { editGroupInfoCoroutine(value, groupID, type) }

    /** The owner dismisses the group; on success it leaves the local store. */
    suspend fun dismissGroup(groupID: String): MsgResult? = leave("https://im-api.example/groupDismiss", groupID)

    /** A member leaves the group; on success it leaves the local store. */
    suspend fun exitGroup(groupID: String): MsgResult? = leave("https://im-api.example/groupExit", groupID)

    private suspend fun leave(url: String, groupID: String): MsgResult? = withContext(Dispatchers.IO) {
        val result = app.common.safeToJSON(ApiClient.instance.generatePost(url, 1, hashMapOf<String, Any>("target" to groupID)), MsgResult::class.java)
        if (result?.code == 1) {
            GroupManager.deleteGroupByGroupID(groupID)
        }
        result
    }

    /** The login user's alias in the group, on the server and locally. */
    suspend fun editGroupAlias(groupID: String, alias: String?): NormalResult = withContext(Dispatchers.IO) {
        val result = parseJSON(
            ApiClient.instance.generatePost("https://im-api.example/groupEdit", 1, hashMapOf<String, Any>("target" to groupID, "type" to "alias", "value" to (alias ?: ""))),
            NormalResult::class.java
        ) as NormalResult
        if (result.code == "1") {
            db.groupMemberDao().updateGroupMemberAlias(groupID, UserSession.loginUser ?: "", alias)
        }
        result
    }
}
