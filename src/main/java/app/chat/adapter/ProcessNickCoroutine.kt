/*
 * Sets a message holder's sender name, preferring the adapter's cached display name and otherwise
 * querying MessageRepository on the IO dispatcher.
 */
package app.chat.adapter

import app.repository.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessNickCoroutine(
    private val messageAdapter: MessageAdapter,
    private val holder: MessageAdapter.BaseMessageViewHolder,
    private val userID: String,
    private val groupID: String
) {
    suspend operator fun invoke() {
        var displayName = messageAdapter.getUserDisplayName2().get(userID)
        if (displayName == null || displayName.isEmpty()) {
            displayName = withContext(Dispatchers.IO) {
                MessageRepository.getGroupMemberDisplayName(userID, groupID)
            }
            // A null result is cached as an empty string, and because empty names count as
            // missing, later calls for that user query again.
            messageAdapter.getUserDisplayName2().put(userID, displayName ?: "")
        }
        holder.mTvSendName?.text = displayName ?: ""
    }
}
