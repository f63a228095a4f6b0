/*
 * Collects the fields of a new group from the screen, checks them, and sends a create request
 * through GroupManager. uploadImage has to succeed before createGroup, because it fills
 * groupAvatar and createGroup refuses an empty avatar. A failed upload resets the avatar to empty.
 * On success the created group is posted to createAction for observers, and every failure is
 * reported only by a toast.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.common.getResString
import app.group.model.Group
import app.repository.GroupManager
import image.upload.ImageUploadUtil
import image.upload.OnUploadCompleteListener
import image.upload.UploadImageResult
import kotlinx.coroutines.launch

class CreateGroupViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    var groupName: String = ""
    /**
     * The three allow flags are passed to GroupManager.createGroup unchanged and are not
     * interpreted here.
     */
    var allowJoin = 0;
    var allowInvite = 0
    var allowAdd = 0
    var groupIntro: String = ""
    var groupAvatar: String = ""
    val createAction = MutableLiveData<Group>()
    /**
     * Read from the bundle key "member"; stays null when there is no bundle or no such key, and is
     * passed on as is.
     */
    var members: String? = null

    init {
        bundle?.apply {
            members = getString("member")
        }
    }

    fun createGroup() {
        val groupNick = groupName
        if (groupNick.isEmpty()) {
            showToast(getResString(app.R.string.im_text_group_nick_too_short_tips))
            return
        }

        // The name must be 2 to 10 characters as counted by String.length, so "A" is rejected as
        // too short and an 11-character name as too long.
        if (groupNick.length < 2) {
            showToast(getResString(app.R.string.im_text_group_nick_too_short_tips))
            return
        }

        if (groupNick.length > 10) {
            showToast(getResString(app.R.string.im_text_group_nick_too_long_tips))
            return
        }

        val desc = groupIntro
        if (desc.isEmpty()) {
            showToast(getResString(app.R.string.im_text_group_desc_null_tips))
            return
        }

        // Empty means no upload has succeeded yet or the last upload failed.
        if (groupAvatar.isEmpty()) {
            showToast(getResString(app.R.string.common_text_upload_avatar_failed))
            return
        }
        val defaultErrorMsg = "网络在开小差，请稍候重试！"
        netScope.launch {
            val result = GroupManager.createGroup(
                groupName,
                groupAvatar,
                groupIntro,
                allowJoin,
                allowAdd,
                allowInvite,
                members
            )

                // A null result is treated as a network failure and shows the fallback message.
                if (result == null) {
                    showToast(defaultErrorMsg)
                    return@launch
                }

                // Code 1 marks success; any other code shows the server's message, or the fallback
                // message when that is null.
                if (result.code == 1) {
                    showToast(getResString(R.string.create_group_success))
                    // postValue can be called from whatever thread the coroutine runs on.
                    createAction.postValue(result.result)
                } else {
                    showToast(result.msg ?: defaultErrorMsg)
                }

        }
    }

    fun uploadImage(path: String) {
        viewModelScope.launch {
            ImageUploadUtil.uploadSingleImage(
                path,
                object : OnUploadCompleteListener {
                    override fun onComplete(result: UploadImageResult) {
                        if (result.status) {
                            groupAvatar = result.serviceID!!
                            showToast(getResString(R.string.upload_group_avatar_success))
                        } else {
                            showToast(getResString(R.string.upload_group_avatar_failed))
                            groupAvatar = ""
                        }
                    }
                }, NoOpProgressListener()
            )
        }

    }
}
