/*
 * The entry point is handleMessage. It drops a message when nobody is logged in or the message has
 * no elements; otherwise it runs the message in a coroutine on the IO dispatcher, where any
 * exception is printed and the message is lost. The first element picks the route. Group system
 * and group tips events become tip rows in the group conversation. Everything else goes through
 * the shared TimMessageConverter and is then stored, either directly or after a voice download or
 * the video step.
 */
package app.repository

import app.group.model.Message2
import com.lordefen.commonsdk.CommonApplication
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupSystemElemType
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMGroupTipsType
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMImageType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMSoundElem
import com.tencent.imsdk.TIMVideoElem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns an incoming IM message into a stored one for the login user: chat messages get the receive
 * type (send type + 1); voice is downloaded first, video waits for its URLs; group events update the
 * local group and leave a tip (types 20-25) in the group's conversation.
 */
object MessageHandler {

    @JvmField
    val instance: MessageHandler = this

    /**
     * Message types of the tip rows: 20 to 22 come from group system events, 23 to 25 from group
     * tips.
     */
    const val TYPE_KICKED_OFF = 20
    const val TYPE_QUIT_SYSTEM = 21
    const val TYPE_GROUP_DELETED = 22
    const val TYPE_MEMBERS_JOINED = 23
    const val TYPE_MEMBERS_KICKED = 24
    const val TYPE_MEMBER_QUIT = 25

    private val converter = TimMessageConverter()
    private val scope = CoroutineScope(Dispatchers.IO)

    fun handleMessage(message: TIMMessage) {
        // A message that arrives before a login user is known is dropped, not kept for later.
        val loginUser = UserSession.loginUser ?: return
        if (message.elementCount <= 0) {
            return
        }
        scope.launch {
            try {
                handle(message, loginUser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun handle(message: TIMMessage, loginUser: String) {
        // Only the first element decides the route; later elements are not read here.
        val element = message.getElement(0)
        when (element.type) {
            TIMElemType.GroupSystem -> handleGroupSystem(element as TIMGroupSystemElem, message, loginUser)
            TIMElemType.GroupTips -> handleGroupTips(element as TIMGroupTipsElem, message, loginUser)
            else -> handleChat(message, loginUser)
        }
    }

    private fun handleChat(message: TIMMessage, loginUser: String) {
        val conversation = message.conversation
        // Group conversations are passed on as 2 and all others as 1; the group event tips below
        // also use 2.
        val conversationType = if (conversation.type == TIMConversationType.Group) 2 else 1
        val msg = converter.convertTo(message, conversation.peer, loginUser) ?: return
        // A converted type of 0 is not stored.
        if (msg.type == 0) {
            return
        }
        // The stored copy takes the send type plus one, so a message converted as image type 5 is
        // stored as 6.
        msg.type += 1
        msg.status = MessageRepository.STATUS_SENT
        when (val element = message.getElement(0)) {
            is TIMImageElem -> {
                // Each image kind fills its own fields and other kinds are skipped; the row is
                // inserted only after the loop, so it holds every URL.
                for (image in element.imageList) {
                    when (image.type) {
                        TIMImageType.Large -> msg.imageLargeUrl = image.url
                        TIMImageType.Original -> {
                            msg.imageOriginUrl = image.url
                            msg.imageOriginSize = image.size
                        }
                        TIMImageType.Thumb -> {
                            msg.imageThumbUrl = image.url
                            msg.imageThumbWidth = image.width.toInt()
                            msg.imageThumbHeight = image.height.toInt()
                        }
                        else -> {}
                    }
                }
                MessageRepository.insertMessage(msg, conversationType)
            }
            is TIMSoundElem -> {
                val dir = File(CommonApplication.context.cacheDir, "voice").apply { mkdirs() }
                // A '/' in the id would split the file name, so it becomes '_': id a/b is saved as
                // a_b.amr in the cache's voice folder.
                val path = File(dir, msg.id.replace('/', '_') + ".amr").absolutePath
                // This branch stores nothing itself; the callback gets the message, the file path,
                // the element and the conversation type.
                element.getSoundToFile(path, VoiceDownloadCallback(msg, path, element, conversationType))
            }
            is TIMVideoElem -> configVideoMessageCoroutine(element.snapshotInfo, msg, element, conversationType)
            else -> MessageRepository.insertMessage(msg, conversationType)
        }
    }

    /** A tip in the group's conversation, sent by whoever caused the event. */
    private fun tipMessage(message: TIMMessage, groupID: String, loginUser: String): Message2 =
        Message2(message.msgId, 0, MessageRepository.STATUS_SENT, message.timestamp(), loginUser, groupID, message.sender, groupID)

    /**
     * Joins display names with 、 and falls back to the raw id; for example, u1 named Amy and
     * unnamed u2 give Amy、u2.
     */
    private fun names(userIDs: List<String>, groupID: String): String =
        userIDs.joinToString("、") { MessageRepository.getGroupMemberDisplayName(it, groupID) ?: it }

    private suspend fun handleGroupSystem(element: TIMGroupSystemElem, message: TIMMessage, loginUser: String) {
        // The tip reuses the IM message id, belongs to the login user, and has the group as both
        // conversation and receiver; its type stays 0 until a branch sets it.
        val msg = tipMessage(message, element.groupId, loginUser)
        val text = Ref.ObjectRef<String>()
        val type = Ref.IntRef()
        // Other subtypes set nothing and store no tip.
        when (element.subtype) {
            TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE -> {
                text.element = "你已被移出群聊"
                type.element = TYPE_KICKED_OFF
                configSystemMessageFirst(element, msg, text, type, 2)
            }
            TIMGroupSystemElemType.TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE -> {
                text.element = "你已退出群聊"
                type.element = TYPE_QUIT_SYSTEM
                configSystemMessageSecond(element, msg, text, type, 2)
            }
            TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE -> {
                text.element = "群聊已解散"
                type.element = TYPE_GROUP_DELETED
                configSystemMessageThird(element, msg, text, type, 2)
            }
            else -> {}
        }
    }

    private suspend fun handleGroupTips(element: TIMGroupTipsElem, message: TIMMessage, loginUser: String) {
        val msg = tipMessage(message, element.groupId, loginUser)
        val text = Ref.ObjectRef<String>()
        val type = Ref.IntRef()
        when (element.tipsType) {
            TIMGroupTipsType.Join -> {
                // the new members are stored first, so the tip can name them
                GroupManager.requestMembersAddToGroup(element.groupId, element.userList)
                msg.text = names(element.userList, element.groupId) + " 加入了群聊"
                msg.type = TYPE_MEMBERS_JOINED
                MessageRepository.insertMessage(msg, 2)
            }
            TIMGroupTipsType.Kick -> {
                // The names are built here, before the helper is called with the tip, its text and
                // type holders, and conversation type 2.
                text.element = names(element.userList, element.groupId) + " 被移出了群聊"
                type.element = TYPE_MEMBERS_KICKED
                configTipsMessageRemoveFirst(element, msg, text, type, 2)
            }
            TIMGroupTipsType.Quit -> {
                text.element = names(element.userList, element.groupId) + " 退出了群聊"
                type.element = TYPE_MEMBER_QUIT
                configTipsMessageRemoveSecond(element, msg, text, type, 2)
            }
            else -> {}
        }
    }
}
