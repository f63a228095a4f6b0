package com.hyphenate.easeui.utils

import app.chat.userAccount
import app.prefs.PrefsCache
import app.repository.ConversationRepository
import app.repository.IMRepository
import java.util.concurrent.Executors

/** Friend changes that arrive by push, applied to the IM store off the main thread. */
class UserFriendEventHelper private constructor() {

    /** The other side ended the friendship: the friend, the chat, its messages and the cached user go. */
    fun deleteUser(userID: String?) {
        userID ?: return
        io.execute {
            val account = PrefsCache.userAccount()
            IMRepository.db.friendDao().deleteFriend(account, userID)
            ConversationRepository.instance.deleteConversation(account, userID)
            IMRepository.db.messageDao().deleteMessage(userID)
            IMRepository.db.userDao().deleteUser(userID)
        }
    }

    /** A new friend: fetched from the server and stored (IMRepository.addFriend). */
    fun addUserFriendByPush(userID: String?) {
        userID ?: return
        io.execute { IMRepository.addFriend(userID) }
    }

    companion object {
        private val io = Executors.newSingleThreadExecutor()
        private val helper = UserFriendEventHelper()

        @JvmStatic
        fun getInstance() = helper
    }
}
