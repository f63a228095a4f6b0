package viewmodel

import android.os.Bundle
import app.group.model.UserInfo
import app.repository.GroupManager
import app.repository.GroupRepository
import app.repository.IMRepository
import app.repository.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A long text (extra_type): a group's intro or notice (group extra_target_id, editable by the holder,
 * is_group_hold), or the reason of a friend / group request to extra_target_id.
 * modifyContent is the intro saved last, handed back on leaving.
 */
class LargeTextViewModel(bundle: Bundle) : BundleViewModel(bundle) {
    val type: String = bundle.getString("extra_type").toString()
    private val targetID = bundle.getString("extra_target_id") ?: ""
    val groupIntro: String = bundle.getString("extra_group_intro") ?: ""
    val isHold = bundle.getBoolean("is_group_hold")
    var modifyContent: String? = null

    /** The login user, whose name the group request's default reason carries. */
    val user: UserInfo? by lazy {
        UserSession.loginUser?.let { runBlocking(Dispatchers.IO) { IMRepository.getUserByID(it) } }
    }

    private fun editGroup(field: String, value: String, saved: () -> Unit = {}) {
        netScope.launch {
            val result = GroupRepository.editGroupInfoAndConversation(targetID, field, value)
            if (result.code == "1") saved()
            result.result?.msg?.let { showToast(it) }
        }
    }

    fun applyGroupIntro(intro: String) = editGroup("group_intro", intro) { modifyContent = intro }

    fun applyGroupNotice(notice: String) = editGroup("group_notice", notice)

    fun applyFriend(reason: String) {
        netScope.launch { IMRepository.applyFriend(reason, targetID)?.msg?.let { showToast(it) } }
    }

    fun applyGroup(reason: String) {
        netScope.launch { GroupManager.applyGroup(reason, targetID)?.msg?.let { showToast(it) } }
    }
}
