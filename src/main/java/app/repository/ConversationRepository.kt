package app.repository

import androidx.lifecycle.MutableLiveData
import app.group.model.Conversation
import app.group.model.Message2
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.imsdk.model.db.IMDatabase
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The login user's conversation list (type 1 single chat, 2 group chat). Writes run in order on one
 * background thread, so callers on the main thread may use every method.
 */
object ConversationRepository {

    @JvmField
    val instance: ConversationRepository = this

    private val db get() = IMDatabase.getInstance(CommonApplication.context)
    private val writer = Executors.newSingleThreadExecutor { Thread(it, "im-conversation").apply { isDaemon = true } }
    private val conversations = MutableLiveData<List<Conversation>>()
    private var conversationsDisposable: Disposable? = null

    /** The conversation shown on screen: its new messages are read at once, so they add no unread count. */
    @Volatile
    var currentConversationID: String? = null
        private set

    private fun loginUser(): String = UserSession.loginUser ?: ""

    private fun write(block: () -> Unit) {
        writer.execute {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Sticky ones first, then the newest message first. */
    fun getConversations(): MutableLiveData<List<Conversation>> = conversations

    fun getConversation(conversationID: String, conversationType: Int): Flowable<Conversation> =
        db.conversationDao().getConversation(loginUser(), conversationID, conversationType)

    fun setCurrentConversationID(conversationID: String?) {
        currentConversationID = conversationID
        if (conversationID != null) {
            val belongID = loginUser()
            write {
                db.conversationDao().executeConversations(belongID)
                    .filter { it.conversationID == conversationID && it.unreadCount != 0 }
                    .forEach {
                        it.unreadCount = 0
                        db.conversationDao().updateConversation(it)
                    }
            }
        }
    }

    /** The conversation, inserted first (named after the friend, user or group) when the login user has none. */
    fun createConversationIfNotExist(conversationID: String, belongID: String, conversationType: Int): Flowable<Conversation> =
        Flowable.fromCallable {
            ensureConversation(conversationID, belongID, conversationType)
        }.subscribeOn(Schedulers.io())
            .flatMap { db.conversationDao().getConversation(belongID, conversationID, conversationType) }

    private fun ensureConversation(conversationID: String, belongID: String, conversationType: Int): Conversation {
        val dao = db.conversationDao()
        dao.executeConversation(belongID, conversationID, conversationType)?.let { return it }
        val conversation = Conversation(conversationID, belongID, conversationType)
        if (conversationType == 2) {
            db.groupDao().executeGroupByGroupID(conversationID)?.let {
                conversation.name = it.name
                conversation.avatar = it.avatar
            }
        } else {
            val friend = db.friendDao().executeFriend(conversationID)
            val user = db.userDao().executeUserByUserID(conversationID)
            conversation.name = friend?.alias?.takeIf { it.isNotEmpty() } ?: friend?.friendName ?: user?.name ?: conversationID
            conversation.avatar = friend?.friendAvatar ?: user?.avatar ?: ""
            // A chat with someone who is not a friend can't be written to until they are.
            conversation.isInvalid = friend == null
        }
        dao.insertConversation(conversation)
        return conversation
    }

    /** A new or sent message: the conversation (made if missing) shows it last unless it shows a newer one, one more unread unless it is on screen or sent by the login user. */
    fun onMessage(message: Message2, conversationType: Int, desc: String) {
        val conversation = ensureConversation(message.conversationID, message.belongID, conversationType)
        if (message.timestamp >= conversation.lastMsgTime) {
            conversation.lastMsg = desc
            conversation.lastMsgTime = message.timestamp
            conversation.tipType = if (message.status == 0) 2 else 0
        }
        if (message.senderID != message.belongID && message.conversationID != currentConversationID) {
            conversation.unreadCount++
        }
        db.conversationDao().updateConversation(conversation)
    }

    fun updateConversation(conversation: Conversation) = write {
        db.conversationDao().updateConversation(conversation)
    }

    fun deleteConversation(conversation: Conversation) = write {
        db.conversationDao().deleteConversation(conversation)
    }

    fun deleteConversation(belongID: String, conversationID: String) = write {
        db.conversationDao().executeConversations(belongID)
            .filter { it.conversationID == conversationID }
            .forEach { db.conversationDao().deleteConversation(it) }
    }

    fun markConversationInvalid(conversationID: String, conversationType: Int) = markConversation(conversationID, conversationType, true)

    fun markConversationValid(conversationID: String, conversationType: Int) = markConversation(conversationID, conversationType, false)

    private fun markConversation(conversationID: String, conversationType: Int, invalid: Boolean) {
        val belongID = loginUser()
        write {
            db.conversationDao().executeConversation(belongID, conversationID, conversationType)?.let {
                it.isInvalid = invalid
                db.conversationDao().updateConversation(it)
            }
        }
    }

    fun updateConversationAvatar(conversationID: String, conversationType: Int, avatar: String) {
        val belongID = loginUser()
        write { db.conversationDao().updateConversationAvatar(belongID, conversationID, conversationType, avatar) }
    }

    fun updateConversationName(conversationID: String, conversationType: Int, name: String?) {
        if (name == null) {
            return
        }
        val belongID = loginUser()
        write { db.conversationDao().updateConversationName(belongID, conversationID, conversationType, name) }
    }

    /** A single chat shows the remark when there is one, else the name. */
    fun updateConversationAvatarAndName(conversationID: String, remark: String?, name: String, avatar: String) {
        updateConversationName(conversationID, 1, if (remark.isNullOrEmpty()) name else remark)
        updateConversationAvatar(conversationID, 1, avatar)
    }

    fun updateConversationDraft(conversationID: String, conversationType: Int, draft: String, tipType: Int) {
        val belongID = loginUser()
        write { db.conversationDao().updateConversationDraft(belongID, conversationID, conversationType, draft, tipType) }
    }

    /** Starts feeding getConversations() with the login user's conversations. */
    fun notifyConversationLogin() {
        conversationsDisposable?.dispose()
        conversationsDisposable = db.conversationDao().getConversations(loginUser())
            .map { list -> list.sortedWith(compareByDescending<Conversation> { it.isSticky }.thenByDescending { it.lastMsgTime }) }
            .subscribe({ conversations.postValue(it) }, { it.printStackTrace() })
    }

    fun notifyConversationLogout() {
        conversationsDisposable?.dispose()
        conversationsDisposable = null
        currentConversationID = null
        conversations.postValue(emptyList())
    }
}
