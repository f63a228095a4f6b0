/*
 * Loads the login user's image messages for one conversation from the IM database, posts them to
 * images and records where msg_id sits in that list. The pager then reports each page through
 * updateSelectId, which keeps currentIndex and currentID in step.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.group.model.Message2
import app.repository.UserSession
import com.lordefen.imsdk.model.db.IMDatabase
import com.lordefen.commonsdk.CommonApplication

/** The image messages of one conversation (conversation_id), opened at the one with msg_id. */
class IMImagePreviewViewModel(bundle: Bundle) : BundleViewModel(bundle) {
    val images = MutableLiveData<List<Message2>>()
    var currentID: String = bundle.getString("msg_id") ?: ""
    var currentIndex = 0

    init {
        val conversationID = bundle.getString("conversation_id") ?: ""
        addSubscribe(IMDatabase.getInstance(CommonApplication.context).messageDao()
            .getImageMessage(UserSession.loginUser ?: "", conversationID)
            .subscribe { list ->
                currentIndex = list.indexOfFirst { it.id == currentID }.coerceAtLeast(0)
                images.postValue(list)
            })
    }

    fun updateSelectId(position: Int) {
        // A position outside the list, or a call before the first load, changes nothing.
        images.value?.getOrNull(position)?.let {
            currentIndex = position
            currentID = it.id
        }
    }
}
