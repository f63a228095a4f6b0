package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.group.model.Message2
import app.repository.GroupManager
import app.repository.MessageRepository
import app.repository.TencentIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The login user's messages of one conversation (extra conversation_id) whose text holds the search text, each with its sender's shown name. */
class SearchLocalMessageViewModel(bundle: Bundle?) : BundleViewModel(bundle) {
    private val conversationID: String = bundle?.getString("conversation_id") ?: ""
    val searchResult = MutableLiveData<List<Message2>>()
    private var searchJob: Job? = null

    /** An empty text gives an empty result. */
    fun searchMessage(content: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchResult.value = if (content.isEmpty()) emptyList() else withContext(Dispatchers.IO) {
                GroupManager.db.messageDao().searchMessage(TencentIMManager.loginUser, conversationID, "%$content%")
                    .onEach { it.senderNick = MessageRepository.getGroupMemberDisplayName(it.senderID, conversationID) ?: it.senderID }
            }
        }
    }
}
