/*
 * Bridges the Tencent IM SDK to a live-streaming room: it creates, dismisses, joins and quits
 * group chat rooms, sends group messages, and turns incoming IM messages into app-level Message
 * objects. One global listener, registered when the singleton is built, looks at the first element
 * of each live message and routes it to a parser by element type. Parsers emit results on four
 * RxJava PublishSubjects, and screens receive them through the subscribe methods. History pulls
 * page backwards through a group conversation, buffer text messages in the shared pullMessage
 * list, and replay them through the same text path.
 */
package app.price

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.common.safeParseObject
import app.live.LiveTab
import app.repository.TencentIMManager
import chat.constants.ChatKind
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.imsdk.model.entity.Message
import com.lordefen.livemodule.bean.GoodsInfo
import app.callback2.ResultCallback as ILiveAVChatRoomCallBack
import app.callback2.SendCallback as ILiveMessageCallBack
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupSystemElemType
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The helper for live chat rooms and messages.
 */
class LiveChatHelper private constructor() {
    /**
     * These codes are compared with GoodsInfo.type from a group system custom payload.
     * parseSystemMessage uses every one of them, and pullHistoryMessage uses only tipsType.
     */
    private var produceChangeType = 0  // 商品更新消息
    
    private val auctionResultType = 1  // 拍卖结果消息
    
    private val buyType = 2  // 购买结果
    
    private val liveEndType = 3  // 直播结束
    
    private val hideCardType = 4  // 隐藏卡片
    
    private val auctionPayType = 5 // 拍卖成功买家付款
    
    private val bidType = 6  // 竞拍出价
    
    private val tipsType = 7  // 提示消息
    
    private val likeUpdateType = 8  // 点赞数
    
    /**
     * PublishSubjects keep nothing for late subscribers, so a screen only sees messages emitted
     * after it subscribes. Normal carries chat and room-wide updates, anchor carries host-only
     * events, and audience carries viewer events. Auction results and tips can go to both of the
     * last two.
     */
    private val normalMessageSubject = PublishSubject.create<Message>()
    private val anchorMessageSubject = PublishSubject.create<Message>()
    private val audienceMessageSubject = PublishSubject.create<Message>()
    private val anchorStateSubject = PublishSubject.create<Boolean>()
    
    /**
     * Registered with TIMManager in init, so it receives every incoming batch for the lifetime of
     * the singleton. Only messages that TencentIMManager classifies as ChatKind.LIVE are parsed.
     */
    val messageHandler = object : TIMMessageListener {
        override fun onNewMessages(list: MutableList<TIMMessage>?): Boolean {
            list?.forEach { message ->
                // 取[0] 默认 消息只有一条 多条时需要动态分配
                
                if (TencentIMManager.isLiveMessage(message) == ChatKind.LIVE) {
                    
                    // Only element 0 is inspected, so extra elements in a multi-element message
                    // are ignored. Element types other than text, group system and custom are
                    // dropped silently.
                    when (message.getElement(0).type) {
                        TIMElemType.Text -> {
                            handleTextMessage(message)
                        }
                        TIMElemType.GroupSystem -> {
                            handleOtherMessage(message)
                        }
                        TIMElemType.Custom -> {
                            handleCustomMessage(message)
                        }
                        else -> {
                        }
                    }
                    
                }
                else {
                    // Inside forEach this acts like continue: the non-live message is skipped and
                    // the rest of the batch is still processed.
                    return@forEach
                }
                
            }
            // The listener returns false for every batch, whether or not it handled any message.
            return false
        }
    }
    
    /**
     * Create av chat room.
     *
     * @param roomName 房间名称
     * @param roomId 房间id
     */
    // 创建房间
    fun createAVChatRoom(roomName: String, roomId: String, callBack: ILiveAVChatRoomCallBack) {
        // An empty room id fails at once through the callback without contacting the SDK.
        if (roomId.isEmpty()) {
            callBack.onFailed()
            return
        }
        // 创建房间
        val createGroupParam = TIMGroupManager.CreateGroupParam("ChatRoom", roomName)
        // The caller's roomId is used as the group id, so the join, quit, dismiss and send calls
        // later address the room by that same string.
        createGroupParam.setGroupId(roomId)
        TIMGroupManager.getInstance().createGroup(createGroupParam, object : TIMValueCallBack<String> {
            override fun onError(code: Int, desc: String?) {
                LiveTab.i("创建群组失败", "$code -> $desc")
                when (code) {
                    // Error code 10025 is reported to the caller as success rather than failure,
                    // and every other code fails.
                    10025 -> callBack.onSuccess()
                    else -> callBack.onFailed()
                }
            }
            
            override fun onSuccess(groupID: String?) {
                LiveTab.i("创建群组成功", groupID ?: "")
                callBack.onSuccess()
            }
        })
    }
    
    /**
     * Dismiss av chat room
     *
     * @param roomId 房间 id
     */
    // 解散房间
    fun dismissAVChatRoom(roomId: String, callBack: ILiveAVChatRoomCallBack) {
        // An empty id returns without calling callBack either way, unlike createAVChatRoom.
        // Callers waiting on the callback get no answer in that case.
        if (roomId.isEmpty()) {
            return
        }
        TIMGroupManager.getInstance().deleteGroup(roomId, object : TIMCallBack {
            override fun onError(code: Int, desc: String?) {
                callBack.onFailed()
                LiveTab.i("主播退出直播间失败", "$code : $desc")
            }
            
            override fun onSuccess() {
                LiveTab.i("主播退出直播间成功", "")
                callBack.onSuccess()
            }
            
        })
    }
    
    /**
     * Join av chat room
     *
     * @param roomId 房间id
     */
    // 加入房间
    fun joinAVChatRoom(roomId: String, callBack: ILiveAVChatRoomCallBack) {
        if (roomId.isEmpty()) {
            return
        }
        // "live request" is the fixed application message passed with every join request.
        TIMGroupManager.getInstance().applyJoinGroup(roomId, "live request", object : TIMCallBack {
            override fun onSuccess() {
                callBack.onSuccess()
            }
            
            override fun onError(code: Int, desc: String?) {
                LiveTab.e("加入直播聊天室失败", "$code$desc" ?: "")
                when (code) {
                    // Error 10013 is treated as a successful join, so the caller proceeds into the
                    // room. All other codes go to onFailed.
                    10013 -> callBack.onSuccess()
                    else -> callBack.onFailed()
                }
            }
        })
    }
    
    /**
     * Quit av chat room
     *
     * @param roomId 房间id
     * @param callBack the operation result callback
     */
    // 退出房间
    fun quitAVChatRoom(roomId: String, callBack: ILiveAVChatRoomCallBack?) {
        // callBack is nullable, so a caller can quit without listening. As with dismiss, an empty
        // id returns without any callback.
        if (roomId.isEmpty()) {
            return
        }
        TIMGroupManager.getInstance().quitGroup(roomId, object : TIMCallBack {
            override fun onError(code: Int, desc: String?) {
                LiveTab.i("退出直播聊天群失败", "$code : $desc")
                callBack?.onFailed()
            }
            
            override fun onSuccess() {
                LiveTab.i("退出直播聊天群成功", "roomID : $roomId")
                callBack?.onSuccess()
            }
        })
    }
    
    /**
     * Send text message
     *
     * @param text 文字消息内容
     * @param conversationId 会话id（房间id）
     * @param callBack 发送结果
     */
    fun sendTextMessage(text: String, conversationId: String, callBack: ILiveMessageCallBack) {
        val message = TIMMessage()
        val textElem = TIMTextElem()
        textElem.text = text
        // A non-zero return from addElement means the element was not attached. The method then
        // returns without sending and without calling callBack.
        if (message.addElement(textElem) != 0) {
            return
        }
        sendMessage(message, conversationId, callBack)
    }
    
    /**
     * 发送消息 [message] to [conversationId]
     *
     * @param message 消息体
     * @param conversationId 会话id（房间id）
     * @param callBack operation result callback
     */
    fun sendMessage(message: TIMMessage, conversationId: String, callBack: ILiveMessageCallBack) {
        // The conversation is always opened as a Group conversation, so conversationId must be a
        // group or room id.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, conversationId)
                .sendMessage(message, object : TIMValueCallBack<TIMMessage> {
                    override fun onError(code: Int, desc: String?) {
                        // Posting to the main looper lets the toast be shown on the UI thread
                        // whatever thread the SDK calls back on. The failure callback itself runs
                        // on the SDK's thread.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(CommonApplication.getContext(),
                                           CommonApplication.getContext().getString(R.string.live_text_msg_send_failed),
                                           Toast.LENGTH_SHORT).show()
                        }
                        LiveTab.i("进入直播间消息发送失败", "$code : $desc")
                        callBack.sendFailed()
                    }
                    
                    override fun onSuccess(timMessage: TIMMessage?) {
                        callBack.sendSuccess()
                    }
                })
    }
    
    /**
     * 订阅主播状态回调
     */
    fun subscribeAnchorState(onNext: Consumer<Boolean>): Disposable {
        // Each subscribe returns a Disposable that the caller must keep and dispose, or the
        // subscriber stays attached to the singleton's subject.
        return anchorStateSubject.subscribe(onNext, defaultOnErrorHandler)
    }
    
    // 订阅主播消息
    fun subscribeLiveAnchorMessage(onNext: Consumer<Message>): Disposable {
        return anchorMessageSubject.subscribe(onNext, defaultOnErrorHandler)
    }
    
    // 订阅观众消息
    fun subscribeLiveAudienceMessage(onNext: Consumer<Message>): Disposable {
        return audienceMessageSubject.subscribe(onNext, defaultOnErrorHandler)
    }
    
    // 订阅普通消息
    fun subscribeLiveNormalMessage(onNext: Consumer<Message>): Disposable {
        return normalMessageSubject.subscribe(onNext, defaultOnErrorHandler)
    }
    
    /**
     * Shared by all four subscribe methods, so an error reaching a subscriber is only logged here.
     * defaultOnErrorHandler is declared after the subscribe methods but is initialized in the
     * constructor before init registers the listener.
     */
    private val defaultOnErrorHandler = Consumer<Throwable> {
        LiveTab.e("handle message error", it?.toString())
    }
    
    /**
     * The parsed Message that is returned is discarded here, because parseCustomMessage already
     * emits anything it handles.
     */
    private fun handleCustomMessage(messageInfo: TIMMessage) {
        parseCustomMessage(messageInfo)
    }
    
    private fun handleOtherMessage(messageInfo: TIMMessage) {
        parseSystemMessage(messageInfo)
    }
    
    // 解析自定义消息
    private fun parseCustomMessage(message: TIMMessage): Message {
        // The handler only calls this for TIMElemType.Custom, which makes the cast of element 0 to
        // TIMCustomElem hold. The bytes are decoded with the platform default charset.
        LiveTab.d("处理自定义消息", " sender : ${message.sender} msg : ${String((message.getElement(0) as TIMCustomElem).data)}")
        
        val data = (message.getElement(0) as TIMCustomElem).data
        val message2 = Message()
        
        try {
            // A malformed payload throws JSONException, which is caught below. The returned
            // Message then stays partly filled and nothing is emitted.
            val jsonObj: JSONObject? = JSON.parseObject(String(data), JSONObject::class.java)
            
            message2.senderID = message.sender
            message2.receiverID = message.conversation.peer
            
            // Only payloads whose userAction equals USER_ACTION_CODE are emitted, as type 29.
            // Their actionParam object is re-serialized into customData, and every other custom
            // payload is parsed but dropped.
            if (jsonObj?.get("userAction") == USER_ACTION_CODE) {
                message2.type = 29
                message2.customData = JSON.toJSONString(jsonObj.getJSONObject("actionParam"))
                
                normalMessageSubject.onNext(message2)
            }
            
        }
        catch (exception: JSONException) {
            LiveTab.e("自定义消息处理失败", exception.toString())
        }
        return message2
    }
    
    // 解析群系统消息 处理商品更新、点赞等通知
    private fun parseSystemMessage(message: TIMMessage): Message {
        // Called from the listener only for GroupSystem elements, so the GroupTips branch below is
        // reached only if other code calls this. That branch only sets receiverID.
        val messageInfo = Message()
        
        val elem = message.getElement(0)
        when (elem.type) {
            TIMElemType.GroupSystem -> {
                // receiverID is set to the group id for every system subtype, before the subtype
                // decides whether anything is emitted.
                val mType = (elem as TIMGroupSystemElem).subtype
                messageInfo.receiverID = (elem as TIMGroupSystemElem).groupId
                when (mType) {
                    // Group dismissal reaches only the audience subject, as type 31, so anchor
                    // subscribers do not get it.
                    TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE -> {
                        messageInfo.type = 31
                        LiveTab.i("收到了群组解散消息", "")
                        audienceMessageSubject.onNext(messageInfo)
                    }
                    TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO -> {
                        val tMsg: String = (elem as TIMGroupSystemElem).userData.toString(Charsets.UTF_8)
                        LiveTab.json("商品更新消息", tMsg)
                        // safeParseObject yields null on bad JSON, and the method then returns
                        // early with only receiverID set and nothing emitted.
                        val tData: GoodsInfo? = safeParseObject(tMsg, GoodsInfo::class.java) ?: return messageInfo
                        tData?.let {
                            when (tData.type) {
                                produceChangeType -> {
                                    messageInfo.customData = tMsg
                                    
                                    // type_id 2 maps to 32 and 1 maps to 33. Any other type_id
                                    // leaves type at Message's default, and the message is still
                                    // emitted on the normal subject.
                                    when {
                                        tData.data.type_id == 2 -> messageInfo.type = 32
                                        tData.data.type_id == 1 -> messageInfo.type = 33
                                    }
                                    
                                    normalMessageSubject.onNext(messageInfo)
                                }
                                auctionResultType -> {
                                    messageInfo.customData = tMsg
                                    messageInfo.type = 34
                                    audienceMessageSubject.onNext(messageInfo)
                                    // Auction results go to both the audience and anchor subjects,
                                    // audience first, with the same Message instance.
                                    anchorMessageSubject.onNext(messageInfo)
                                }
                                hideCardType -> {
                                    messageInfo.customData = tMsg
                                    messageInfo.type = 38
                                    normalMessageSubject.onNext(messageInfo)
                                }
                                buyType -> {
                                    messageInfo.customData = tMsg
                                    
                                    // data.type 1 maps to 35 and 0 maps to 36. Other values are
                                    // emitted on the normal subject with the default type.
                                    when {
                                        tData.data.type == 1 -> messageInfo.type = 35
                                        tData.data.type == 0 -> messageInfo.type = 36
                                    }
                                    normalMessageSubject.onNext(messageInfo)
                                }
                                liveEndType -> {
                                    // 关播
                                    messageInfo.type = 37  // 直播结束通知
                                    // Live-end is sent only to the anchor subject and carries no
                                    // customData.
                                    anchorMessageSubject.onNext(messageInfo)
                                }
                                auctionPayType -> {
                                    // 竞拍成功买家付款
                                    messageInfo.type = 40
                                    normalMessageSubject.onNext(messageInfo)
                                }
                                bidType -> {
                                    // 竞拍出价 用自定义字段承载
                                    messageInfo.type = 39
                                    messageInfo.customData = tMsg
                                    normalMessageSubject.onNext(messageInfo)
                                }
                                tipsType -> {
                                    // 提示消息
                                    if (!tData.data.msg_anchor.isNullOrEmpty()) {
                                        messageInfo.type = 41
                                        messageInfo.text = tData.data.msg_anchor
                                        anchorMessageSubject.onNext(messageInfo)
                                    }
                                    if (!tData.data.msg_audience.isNullOrEmpty()) {
                                        messageInfo.type = 42
                                        messageInfo.text = tData.data.msg_audience
                                        audienceMessageSubject.onNext(messageInfo)
                                    }
                                }
                                likeUpdateType -> {
                                    // 更新点赞数
                                    messageInfo.type = 43
                                    // The like total travels as a string in customData, and
                                    // subscribers must parse it back to a number.
                                    messageInfo.customData = tData.data.likeTotal.toString()
                                    normalMessageSubject.onNext(messageInfo)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
                
            }
            // Tips elements only record the group id; no subject is notified.
            TIMElemType.GroupTips -> {
                messageInfo.receiverID = (elem as TIMGroupTipsElem).groupId
            }
            else -> {
            }
        }
        
        return messageInfo
    }
    
    private fun handleTextMessage(message: TIMMessage) {
        // Used both for live messages and for replaying buffered history, so history text reaches
        // normal subscribers exactly like new chat.
        normalMessageSubject.onNext(parseTextMessage(message))
    }
    
    private fun parseTextMessage(message: TIMMessage): Message {
        // The handler and the history path only call this for Text elements, which the cast of
        // element 0 to TIMTextElem relies on.
        LiveTab.d("处理文字消息", " sender : ${message.sender} msg : ${(message.getElement(0) as TIMTextElem).text}")
        val message2 = Message()
        val timElem = message.getElement(0) as TIMTextElem
        message2.type = 28
        message2.senderID = message.sender
        // For a Group conversation the peer is the group id, so receiverID is the room.
        message2.receiverID = message.conversation.peer
        message2.text = timElem.text
        return message2
    }
    
    /**
     * Pull history message
     *
     * @param roomId 房间id
     * @param lastMsg 最后一条消息
     * @param count 拉取的消息数量
     */
    fun pullHistoryMessage(roomId: String?, lastMsg: TIMMessage? = null, count: Int = 10) {
        // A null or empty room id returns without pulling anything.
        if (roomId.isNullOrEmpty()) {
            return
        }
        // getCount is the number of messages still wanted. It is passed into the recursive call so
        // the total across pages stays at the original count.
        var getCount = count
        
        val conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId)
        // Each page asks the SDK for up to 100 messages older than lastMsg, whatever count is.
        // Null lastMsg starts from the newest message.
        conversation.getMessage(100, lastMsg, object : TIMValueCallBack<List<TIMMessage>> {
            override fun onError(code: Int, desc: String?) {
                LiveTab.i("拉取历史消息失败", "code : $code msg : $desc")
            }
            
            override fun onSuccess(messsages: List<TIMMessage>) {
                LiveTab.i("拉取历史消息成功", messsages.size.toString())
                
                // An empty page means no older history remains, so whatever text the previous
                // pages buffered is flushed and the pull ends.
                if (messsages.isNullOrEmpty()) { // 没有更早的消息 发送已拉取的
                    pullMessage.forEach { msg -> handleTextMessage(msg) }
                    pullMessage.clear()
                    return
                }
                
                for (message in messsages) {
                    // Once the count reaches zero through a GroupSystem tip, the loop skips the
                    // rest of the page instead of breaking, and the flush runs after the loop.
                    if (getCount == 0) continue
                    
                    val element = message.getElement(0)
                    when (element.type) {
                        TIMElemType.Text -> {
                            // Inserting at index 0 reverses the page's order in the buffer, so
                            // text replays in the reverse of the order the SDK returned it.
                            pullMessage.add(0, message)
                            getCount--
                            if (getCount == 0) { // 拉取结束 发送
                                // Buffered text is emitted when the count runs out on a text
                                // message (or when no older page is left); the buffer is then
                                // cleared so the next pull starts empty.
                                pullMessage.forEach { msg ->
                                    handleTextMessage(msg)
                                }
                                pullMessage.clear()
                                return
                            }
                        }
                        TIMElemType.GroupSystem -> {
                            
                            // 目前只拉取提示消息
                            val messageInfo = Message()
                            
                            if (element.type != TIMElemType.GroupSystem ||
                                (element as TIMGroupSystemElem).subtype != TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO) {
                                continue
                            }
                            val elem = element as TIMGroupSystemElem
                            
                            messageInfo.receiverID = elem.groupId
                            val tMsg = elem.userData.toString(Charsets.UTF_8)
                            LiveTab.json("商品更新消息", tMsg)
                            
                            // Unparseable payloads and payloads that are not tips are skipped and
                            // do not use up the count.
                            val tData = safeParseObject(tMsg, GoodsInfo::class.java) ?: continue
                            if (tData.type != tipsType) continue
                            
                            if (!tData.data.msg_anchor.isNullOrEmpty()) {
                                messageInfo.type = 41
                                messageInfo.text = tData.data.msg_anchor
                                anchorMessageSubject.onNext(messageInfo)
                            }
                            if (!tData.data.msg_audience.isNullOrEmpty()) {
                                messageInfo.type = 42
                                messageInfo.text = tData.data.msg_audience
                                audienceMessageSubject.onNext(messageInfo)
                            }
                            
                            // Emitted tips count toward the total but are not buffered. Example:
                            // count 3 with a page of text, text, tip gives 2, 1, then 0 on the
                            // tip, and the loop ends. The two buffered texts are flushed after the
                            // loop, and the tip was emitted first.
                            getCount--
                        }
                        else -> {
                        }
                    }
                }
                
                // Recursion continues from the last message of this page. Example: count 10 with a
                // page holding only 4 text messages and no tips pulls again from that page's last
                // message with getCount 6, while the 4 stay in pullMessage.
                if (getCount != 0) { // 未拉取完成 继续拉取
                    pullHistoryMessage(roomId, messsages.last(), getCount)
                } else { // 拉取结束 发送
                    pullMessage.forEach { msg -> handleTextMessage(msg) }
                    pullMessage.clear()
                }
                
            }
        })
    }
    
    // 缓存拉取的消息 待处理
    val pullMessage = ArrayList<TIMMessage>()
    
    companion object {
        // The single instance is created on first use. Building it runs init, which registers the
        // IM listener once.
        private var instance: LiveChatHelper? = null
        
        // Double-checked locking means only the first caller pays for synchronization, and only
        // one LiveChatHelper is built even when the first calls race.
        fun getInstance(): LiveChatHelper {
            if (instance == null) {
                synchronized(LiveChatHelper::class.java) {
                    if (instance == null) {
                        instance = LiveChatHelper()
                    }
                }
            }
            return instance!!
        }
        
        // Compared against the userAction field of custom JSON payloads in parseCustomMessage.
        private const val USER_ACTION_CODE = 1793  // 消息的actionCode
    }
    
    /**
     * This block runs after every property initializer, so the subjects, the error handler and
     * pullMessage all exist before the SDK can deliver the first message.
     */
    init {
        // 注册消息监听
        TIMManager.getInstance().addMessageListener(messageHandler)
    }
}
