package app.repository

import app.group.model.Group2
import app.group.model.GroupMember
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.imsdk.model.bean.GroupResult
import com.lordefen.imsdk.model.db.IMDatabase
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The login user's groups in the local store, and the group calls to the app server (bodies in the *Coroutine files). */
object GroupManager {

    @JvmField
    val instance: GroupManager = this

    val db: IMDatabase get() = IMDatabase.getInstance(CommonApplication.context)

    /** @param members one user invited at creation, or null */
    suspend fun createGroup(groupName: String, groupAvatar: String, groupIntro: String, allowJoin: Int, allowAdd: Int, allowInvite: Int, members: String?): GroupResult? =
        withContext(Dispatchers.IO) {
            createGroupCoroutine(groupName, groupAvatar, groupIntro, allowJoin, allowAdd, allowInvite, members)
        }

    suspend fun getGroupByQRCode(qrCode: String): Group2? = withContext(Dispatchers.IO) { getGroupByQrCodeCoroutine(qrCode) }

    suspend fun searchGroups(keywords: String): List<Group2> = withContext(Dispatchers.IO) { searchGroupsCoroutine(keywords) }

    suspend fun applyGroup(applyReason: String, groupID: String) = withContext(Dispatchers.IO) { applyGroupCoroutine(applyReason, groupID) }

    suspend fun addMembers(groupID: String, members: List<String>) = withContext(Dispatchers.IO) { addMembersCoroutine(groupID, members) }

    suspend fun removeMembers(groupID: String, members: List<String>) = withContext(Dispatchers.IO) { removeMembersCoroutine(groupID, members) }

    fun getGroupMembersByGroupId(groupID: String?): Flowable<List<GroupMember>>? =
        groupID?.let { db.groupMemberDao().getGroupMembers(it) }

    suspend fun getExistGroupById(groupID: String): Group2? = withContext(Dispatchers.IO) {
        db.groupDao().executeGroupByGroupID(groupID)
    }

    fun insertGroup(group: Group2) = db.groupDao().insertGroup(group)

    fun insertGroupMember(member: GroupMember) = db.groupMemberDao().insertMember(member)

    /** The group, its members and its conversation leave the local store. */
    fun deleteGroupByGroupID(groupID: String) {
        db.groupDao().deleteGroupByGroupID(groupID)
        db.groupMemberDao().deleteAllGroupMemberByGroupID(groupID)
        ConversationRepository.markConversationInvalid(groupID, 2)
    }

    /** Members who joined: stored with the name and avatar known for them (asked from the server when unknown). */
    suspend fun requestMembersAddToGroup(groupID: String, userIDs: List<String>) = withContext(Dispatchers.IO) {
        for (userID in userIDs) {
            val known = IMRepository.executeFriendOrStranger(userID)
            db.groupMemberDao().insertMember(
                GroupMember(groupID = groupID, userID = userID, avatar = known?.user?.avatar ?: "", name = known?.user?.name, alis = null, friendAlias = known?.alias)
            )
        }
    }

    fun requestMembersRemoveFromGroup(groupID: String, userIDs: List<String>) {
        for (userID in userIDs) {
            db.groupMemberDao().deleteGroupMemberByID(groupID, userID)
        }
    }
}
