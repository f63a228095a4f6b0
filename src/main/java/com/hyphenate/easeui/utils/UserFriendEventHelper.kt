package com.hyphenate.easeui.utils

import app.chat.userAccount
import app.prefs.PrefsCache
import com.lordefen.imsdk.model.compatible_bean.UserFriend
import app.repository.ConversationRepository
import app.repository.IMRepository
import java.util.concurrent.Executors

/** Friend changes that arrive by push, applied to the IM store off the main thread; the login user and the
 *  stored friends in the older screens' contact form. */
class UserFriendEventHelper private constructor() {

    /** The stored friends; read on a worker thread, as the store refuses the main thread. */
    fun getAllUSerFiriend(): List<UserFriend> = io.submit<List<UserFriend>> {
        IMRepository.db.friendDao().getFriends().blockingFirst().map { f ->
            UserFriend().apply { account = f.friendID; name = f.friendName; remark = f.alias; avatar = f.friendAvatar }
        }
    }.get()

    val myInfo: UserFriend
        get() = UserFriend().apply { account = PrefsCache.userAccount() }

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
