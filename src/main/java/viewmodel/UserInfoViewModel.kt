package viewmodel

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.chat.userAccount
import app.common.getResString
import app.prefs.PrefsCache
import app.repository.IMRepository
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FriendDetail

/**
 * A user's profile (UserInfoActivity) by [type]: 0 stranger, 1 friend, 2 self, 3 group member, 4 open request,
 * 5 refused, 6 expired, 7 accepted, 8 scanned QR (becomes 0, 1 or 2), 9 request just accepted (becomes 1).
 * A friend's data follows the store, so star and remark changes show at once.
 */
class UserInfoViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    var type: Int = bundle?.getInt("user_type") ?: 0
    private var userID: String = bundle?.getString("extraID") ?: ""
    private val requestID: Int = bundle?.getInt("extraRequestID") ?: 0
    val user = MediatorLiveData<FriendDetail>()
    val deleteSubject: PublishSubject<Boolean> = PublishSubject.create()
    val refuseAction: PublishSubject<Boolean> = PublishSubject.create()

    init {
        viewModelScope.launch {
            if (type == 8) {
                val found = IMRepository.instance.getUserByQRCode(bundle?.getString("extraQR") ?: "")
                if (found == null) {
                    showToast(getResString(R.string.im_text_user_no_exist_tips))
                    return@launch
                }
                userID = found.userID
                type = when {
                    userID == PrefsCache.userAccount() -> 2
                    IMRepository.instance.isFriend(userID) -> 1
                    else -> 0
                }
            }
            if (type == 1) {
                user.addSource(IMRepository.instance.getFriendDetailInfo(userID)) { if (it != null) user.value = it }
            } else {
                loadOnce()
            }
        }
    }

    private suspend fun loadOnce() {
        withContext(Dispatchers.IO) { IMRepository.instance.executeFriendOrStranger(userID) }?.let { user.value = it }
    }

    /** Stars the friend, or removes the star. */
    fun setStar() {
        val friend = user.value ?: return
        viewModelScope.launch { showToast(IMRepository.instance.starredFriend(friend)) }
    }

    fun deleteFriend() {
        viewModelScope.launch {
            showToast(IMRepository.instance.deleteFriend(userID))
            deleteSubject.onNext(!IMRepository.instance.isFriend(userID))
        }
    }

    /** Answers the open request: 1 accept (the screen turns into the friend's profile), 2 refuse. */
    fun handleFriendRequest(handle: Int) {
        viewModelScope.launch {
            val result = IMRepository.instance.handleNewFriendRequest(requestID, handle)
            if (result == null || result.code != 1) {
                showToast(result?.msg ?: "网络在开小差，请稍候重试！")
            } else if (handle == 1) {
                type = 9
                loadOnce()
            } else {
                refuseAction.onNext(true)
            }
        }
    }
}
