package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.common.getFirstLetter
import app.common.getResString
import app.repository.IMRepository
import kotlinx.coroutines.launch
import model.FriendDetail

/** Sets the remark of the friend given as `extra`; an empty remark removes it. A starred friend stays under the starred label. */
class UserRemarkViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    val friend = bundle?.getSerializable("extra") as FriendDetail
    val saved = MutableLiveData<Boolean>()

    fun saveRemark(remark: String) {
        val name = friend.user?.name ?: ""
        viewModelScope.launch {
            val alias = remark.ifEmpty { null }
            val result = IMRepository.instance.setUserRemark(friend.userID, alias, name, if (friend.isStart) getResString(R.string.label_starred) else getFirstLetter(alias ?: name))
            if (result?.code == "1") {
                saved.value = true
            } else {
                showToast(result?.result?.msg ?: "网络在开小差，请稍候重试！")
            }
        }
    }
}
