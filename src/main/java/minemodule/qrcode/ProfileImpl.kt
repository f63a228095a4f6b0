/*
 * Loads and updates the signed-in user's IM profile through IMRepository on main-thread
 * coroutines. It passes each result to the view as a code plus data. Every profile edit goes
 * through updateProfile, which picks the view callback by key.
 */
package minemodule.qrcode

import app.prefs.PrefsCache
import app.repository.IMRepository
import app.repository.TencentIMManager
import app.profile.ProfileContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileImpl(private var iProfileView: ProfileContract.ProfileView?) : ProfileContract.ProfilePresenter {

    override fun detachView() {
        iProfileView = null
    }

    override fun setAccount(value: String) {

    }

    override fun getUserProfile() {
        // When the stored "is_logining" value is 0, nothing is loaded and the view gets no
        // callback.
        if (PrefsCache.getInt("is_logining") != 0) {
            CoroutineScope(Dispatchers.Main).launch {
                val loginUser = TencentIMManager.getLoginUser()
                val userInfo = IMRepository.getUserByID(loginUser)

                // A found user is reported as "1" with the profile, and a null lookup is reported
                // as "0" with null.
                userInfo?.run {
                    iProfileView?.getUserProfile("1", this)
                } ?: iProfileView?.getUserProfile("0", null)
            }
        }
    }

    override fun updateAvatar(serverId: String) {
        updateProfile("avatar", serverId)
    }

    override fun updateGender(gender: String) {
        updateProfile("gender", gender)
    }

    override fun updateProfile(key: String, value: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = IMRepository.updateUserInfo(key, value)

            // Gender sends the submitted value back to the view. Avatar and any other key pass the
            // server's message from result.result instead.
            when (key) {
                "gender" -> iProfileView?.updateGender(result.code, value)
                "avatar" -> iProfileView?.updateAvatar(result.code, result.result.msg)
                else -> iProfileView?.getUpdateResult(result.code, result.result.msg)
            }
        }
    }

}
