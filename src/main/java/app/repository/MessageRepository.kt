/*
 * Keeps the login user's chat messages in the local database and sends new ones through the IM
 * SDK. A send first stores the message as sending through insertMessage on the writer thread,
 * which also updates the conversation line and emits on onNewMessage. It then converts the message
 * and hands it to the SDK conversation, whose callback sets the final status through updateStatus.
 * updateStatus writes the status and emits on the status subject. All stores go through the one
 * writer executor, so a sent message's insert is queued before any status update for it, and
 * subscribers see the message before its status change.
 */
package app.repository

import app.group.model.Conversation
import app.group.model.Message2
import app.message2.MessageStatus
import com.alibaba.fastjson.JSON
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.imsdk.model.db.IMDatabase
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chat messages of the login user: stored in Room, sent through the IM SDK. Status 2 = sending, 1 = sent,
 * 0 = failed. Sent types are odd (1 text, 3 voice, 5 image, 9 location, 13 video, 15/17/26 custom), the
 * received ones one more. Stores run in order on one background thread.
 */
object MessageRepository {

    /**
     * JvmField exposes the object as a static field, so Java callers reach it as
     * MessageRepository.instance.
     */
    @JvmField
    val instance: MessageRepository = this

    const val STATUS_FAILED = 0
    const val STATUS_SENT = 1
    const val STATUS_SENDING = 2
    const val PAGE_SIZE = 20

    /**
     * Looked up on every access rather than cached, so each store call goes through
     * IMDatabase.getInstance with the application context.
     */
    private val db get() = IMDatabase.getInstance(CommonApplication.context)
    /**
     * One daemon thread runs every write in submission order, and being a daemon it does not keep
     * the process alive.
     */
    private val writer = Executors.newSingleThreadExecutor { Thread(it, "im-message").apply { isDaemon = true } }
    private val converter = TimMessageConverter()

    /** Every message stored, sent or received. */
    val onNewMessage: PublishSubject<Message2> = PublishSubject.create()
    /**
     * Private so that only updateStatus emits on it; other code subscribes through
     * getOnMessageStatusChange.
     */
    private val onMessageStatusChange: PublishSubject<MessageStatus> = PublishSubject.create()

    fun getOnMessageStatusChange(): PublishSubject<MessageStatus> = onMessageStatusChange

    /**
     * With nobody logged in this gives an empty id rather than null, so callers never get null
     * here.
     */
    private fun loginUser(): String = UserSession.loginUser ?: ""

    /** One page of the login user's messages with a peer or group, newest first, starting {@code offset} messages back. */
    suspend fun getMessages(conversationID: String, offset: Int): List<Message2> = withContext(Dispatchers.IO) {
        // offset counts the messages already loaded; for example, offset 40 with PAGE_SIZE 20 asks
        // for the third page.
        db.messageDao().getMessages(loginUser(), conversationID, offset, PAGE_SIZE)
    }

    /** Stores the message, shows it in its conversation and tells onNewMessage. */
    fun insertMessage(message: Message2, conversationType: Int) {
        // The insert, the conversation update and the event run together on the writer thread, so
        // onNewMessage fires only after the row is stored. An exception is printed and the later
        // steps are skipped.
        writer.execute {
            try {
                db.messageDao().insertMessage(message)
                ConversationRepository.onMessage(message, conversationType, getMessageDesc(message, conversationType))
                onNewMessage.onNext(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateMessage(message: Message2) {
        writer.execute { db.messageDao().updateMessage(message) }
    }

    /**
     * The in-memory status changes at once on the caller's thread, while the database row and the
     * event follow later on the writer thread, keyed by message id.
     */
    private fun updateStatus(message: Message2, status: Int) {
        message.status = status
        writer.execute {
            db.messageDao().updateMessageStatus(status, message.id)
            onMessageStatusChange.onNext(MessageStatus(message.id, status))
        }
    }

    /** The conversation-list line for a message. */
    fun getMessageDesc(message: Message2, conversationType: Int): String {
        // A sent type and the next even type share one label, so 5 and 6 both give the image
        // label; an unknown type falls back to the text, or to empty.
        val desc = when (message.type) {
            1, 2 -> message.text ?: ""
            3, 4 -> "[语音]"
            5, 6 -> "[图片]"
            9, 10 -> "[位置]"
            13, 14 -> "[视频]"
            15, 16, 17, 18, 26, 27 -> "[链接]"
            else -> message.text ?: ""
        }
        return desc
    }

    /** The name a group member shows in the group: the member's group alias, else the friend remark, else the name. */
    fun getGroupMemberDisplayName(userID: String, groupID: String): String? {
        // Blank aliases are skipped by takeIf, so an empty group alias falls through to the friend
        // remark. The user table is read only when neither the member nor the friend yields a
        // name.
        val member = db.groupMemberDao().executeGroupMember(groupID, userID)
        val friend = db.friendDao().executeFriend(userID)
        return member?.alias?.takeIf { it.isNotEmpty() }
            ?: friend?.alias?.takeIf { it.isNotEmpty() }
            ?: member?.userName
            ?: friend?.friendName
            ?: db.userDao().executeUserByUserID(userID)?.name
    }

    /** Deletes the login user's messages with a peer or group and empties the conversation's last line. */
    fun clearMessage(conversationID: String, conversationType: Int) {
        // Read on the calling thread, so the delete targets whoever was logged in at call time
        // even if the writer runs later.
        val belongID = loginUser()
        writer.execute {
            db.messageDao().deleteMessages(belongID, conversationID)
            ConversationRepository.updateConversationDraft(conversationID, conversationType, "", 0)
        }
    }

    /**
     * The local-prefixed random id marks a message created on this device, and the time is in
     * whole seconds; for example, 12345678 ms gives 12345.
     */
    private fun newMessage(conversation: Conversation, type: Int): Message2 {
        val me = loginUser()
        return Message2(
            "local-" + UUID.randomUUID(), type, STATUS_SENDING, System.currentTimeMillis() / 1000,
            me, conversation.conversationID, me, conversation.conversationID
        )
    }

    fun sendTextMessage(conversation: Conversation, content: String) =
        send(conversation, newMessage(conversation, 1).apply { text = content })

    fun sendImageMessage(conversation: Conversation, imagePath: String) =
        send(conversation, newMessage(conversation, 5).apply {
            this.imagePath = imagePath
            // File.length returns 0 for a missing file, so a bad path stores a size of zero
            // instead of failing.
            imageOriginSize = File(imagePath).length()
        })

    fun sendLocationMessage(conversation: Conversation, longitude: Double, latitude: Double, locationDesc: String, path: String) =
        send(conversation, newMessage(conversation, 9).apply {
            this.locationLongitude = longitude
            this.locationLatitude = latitude
            this.locationDesc = locationDesc
            this.locationImage = path
        })

    fun sendVideoMessage(conversation: Conversation, videoPath: String, duration: Long, thumbPath: String, thumbHeight: Long, thumbWidth: Long) =
        send(conversation, newMessage(conversation, 13).apply {
            this.videoPath = videoPath
            this.videoDuration = duration
            this.videoSnapshotUrl = thumbPath
            this.videoSnapshotHeight = thumbHeight
            this.videoSnapshotWidth = thumbWidth
        })

    fun sendVoiceMessage(conversation: Conversation, path: String, duration: Long) =
        send(conversation, newMessage(conversation, 3).apply {
            voicePath = path
            voiceDuration = duration
            voiceSize = File(path).length()
            voiceRead = 1
        })

    /** A custom payload is JSON whose "type" 1, 2, 3 gives message type 15, 17, 26. */
    fun sendCustomMessage(conversation: Conversation, custom: String) {
        // getIntValue yields 0 for a missing "type", so that and any other value fall to 15; for
        // example, {"type":3} gives 26. A payload that is not valid JSON throws before anything is
        // stored.
        val type = when (JSON.parseObject(custom).getIntValue("type")) {
            2 -> 17
            3 -> 26
            else -> 15
        }
        send(conversation, newMessage(conversation, type).apply { customData = custom })
    }

    fun resendMessage(conversation: Conversation, message: Message2) {
        // The same message and id are marked sending again and redelivered, so a retry updates the
        // existing row instead of adding a new one.
        updateStatus(message, STATUS_SENDING)
        deliver(conversation, message)
    }

    private fun send(conversation: Conversation, message: Message2) {
        // The insert is queued first, so the row exists on the writer thread before any status
        // update that deliver queues for it.
        insertMessage(message, conversation.conversationType)
        deliver(conversation, message)
    }

    private fun deliver(conversation: Conversation, message: Message2) {
        val timMessage = converter.applyTo(message)
        // When the converter yields no SDK message, the send fails at once and nothing reaches the
        // network.
        if (timMessage == null) {
            updateStatus(message, STATUS_FAILED)
            return
        }
        // Conversation type 2 is sent as a group; any other value goes one-to-one.
        val type = if (conversation.conversationType == 2) TIMConversationType.Group else TIMConversationType.C2C
        TIMManager.getInstance().getConversation(type, conversation.conversationID)
            .sendMessage(timMessage, object : TIMValueCallBack<TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    // The error code and text are dropped, and only the failed status is recorded.
                    updateStatus(message, STATUS_FAILED)
                }

                override fun onSuccess(t: TIMMessage?) {
                    updateStatus(message, STATUS_SENT)
                }
            })
    }
}
