/*
 * Builds the rows for the member picker from the local group-member table, then sends the chosen
 * IDs to the server in confirm. In add mode the rows are the local contacts, with current members
 * marked STATE_IN. In any other mode they are the group's members minus the login user, each
 * wrapped as a Friend. Rows start unchosen and the screen flips them to STATE_CHOOSE; done becomes
 * true once the server accepts.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.group.model.Friend
import app.repository.GroupManager
import app.repository.IMRepository
import app.repository.TencentIMManager
import app.repository.addMembersCoroutine
import app.repository.removeMembersCoroutine
import com.lordefen.imsdk.model.bean.MemberState
import com.lordefen.imsdk.model.bean.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks members to invite (manage_type "add": the friends, members shown as in) or to remove ("remove": the other
 * members) for group_id, and asks the server; the IM group tips then update the store.
 */
class ManageGroupMemberViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    val manageType: String = bundle?.getString("manage_type") ?: "add"
    val groupID: String = bundle?.getString("group_id") ?: ""
    val rows = MutableLiveData<List<Pair<Friend, MemberState>>>()
    val done = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            rows.value = withContext(Dispatchers.IO) {
                val members = GroupManager.db.groupMemberDao().executeGroupMembers(groupID)
                if (manageType == "add") {
                    // Member IDs go into a set, so checking each contact's friendID is a lookup
                    // rather than a scan of the list.
                    val inGroup = members.map { it.userID }.toSet()
                    IMRepository.executeLocalContacts().map { Pair(it, if (it.friendID in inGroup) MemberState.STATE_IN else MemberState.STATE_UN_CHOOSE) }
                } else {
                    members.filter { it.userID != TencentIMManager.loginUser }.map {
                        // A member with no user name is shown by its user ID.
                        Pair(Friend(TencentIMManager.loginUser, it.userID, it.userAvatar, it.userName ?: it.userID, it.friendAlias), MemberState.STATE_UN_CHOOSE)
                    }
                }
            }
        }
    }

    fun confirm() {
        val chosen = rows.value?.filter { it.second == MemberState.STATE_CHOOSE }?.map { it.first.friendID } ?: emptyList()
        // With nothing chosen, no request is sent and done stays unset.
        if (chosen.isEmpty()) return
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                if (manageType == "add") addMembersCoroutine(groupID, chosen)?.code == 1 else removeMembersCoroutine(groupID, chosen)?.code == "1"
            }
            // On failure the rows stay as they were, so the same choice can be confirmed again.
            if (ok) done.value = true else showToast("网络在开小差，请稍候重试！")
        }
    }
}
