package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.IMRepository
import com.lordefen.imsdk.model.bean.NewFriendMsg
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

/** The friend requests sent to the login user (NewFriendActivity); accepting one from its row. */
class NewFriendViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    val newFriendMsg = MutableLiveData<List<NewFriendMsg>>()
    /** The row whose request was handled, to redraw it. */
    val handleNewFriendObserver: PublishSubject<Int> = PublishSubject.create()
    /** The row opened in the profile screen. */
    var handlePosition: Int? = null

    init {
        viewModelScope.launch { newFriendMsg.value = IMRepository.instance.getNewFriendMsg()?.result ?: emptyList() }
    }

    /** Accepts the request of row [position] (the server's handle 1). */
    fun agree(position: Int, msg: NewFriendMsg) {
        viewModelScope.launch {
            val result = IMRepository.instance.handleNewFriendRequest(msg.id, 1)
            if (result != null && result.code == 1) {
                msg.status = 1
                handleNewFriendObserver.onNext(position)
            } else {
                showToast(result?.msg ?: "网络在开小差，请稍候重试！")
            }
        }
    }
}
