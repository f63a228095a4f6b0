/*
 * Watches the one-to-one conversation from ConversationRepository into conversation and loads the
 * peer's profile into user in the background. changeStick and clearMessage write changes back
 * through the repositories.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.group.model.Conversation
import app.group.model.UserInfo
import app.repository.ConversationRepository
import app.repository.IMRepository
import app.repository.MessageRepository
import kotlinx.coroutines.launch

/** One-to-one chat details: the peer (conversation_id), the chat's stick flag, clearing its messages. */
class SingleChatDetailViewModel(bundle: Bundle) : BundleViewModel(bundle) {
    val conversationID = bundle.getString("conversation_id") ?: ""
    val conversation = MutableLiveData<Conversation>()
    val user = MutableLiveData<UserInfo>()

    init {
        addSubscribe(ConversationRepository.getConversation(conversationID, 1).subscribe {
            conversation.postValue(it)
        })
        netScope.launch {
            IMRepository.getUserByID(conversationID)?.let { user.postValue(it) }
        }
    }

    fun changeStick(stick: Boolean) {
        // Nothing is written before the conversation has loaded, or when the flag already matches.
        val current = conversation.value ?: return
        if (current.isSticky == stick) return
        // The loaded object itself is changed and then saved, so conversation.value already holds
        // the new flag.
        current.isSticky = stick
        ConversationRepository.updateConversation(current)
    }

    fun clearMessage() {
        netScope.launch {
            MessageRepository.clearMessage(conversationID, 1)
        }
    }
}
