/*
 * Exposes the repository's conversation list as LiveData and runs deletes and sticky toggles in
 * netScope coroutines.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.group.model.Conversation
import app.repository.ConversationRepository
import kotlinx.coroutines.launch

class ConversationViewModel : BaseViewModel() {
    val conversations: MutableLiveData<List<Conversation>> = ConversationRepository.instance.getConversations()

    fun deleteConversation(conversation: Conversation) {
        netScope.launch {
            ConversationRepository.instance.deleteConversation(conversation)
        }
    }

    fun stickConversation(conversation: Conversation) {
        netScope.launch {
            // The flag is flipped on the same object before it is saved, so a sticky conversation
            // becomes unsticky and an unsticky one becomes sticky.
            conversation.apply {
                isSticky = !isSticky
            }
            ConversationRepository.instance.updateConversation(conversation)
        }
    }
}
