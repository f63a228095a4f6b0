/*
 * Presenter base for an audience-side live room: it subscribes to live IM messages, keeps only
 * those addressed to the attached view's room, and routes each by its numeric type to handlers.
 * Those handlers update shared state: the chat list, the audience LruCache, the capped welcome,
 * buy and pay queues, the praise counters, and the current product or auction info. They then call
 * back into the view. attachView seeds the chat and caches the local user, while detachView
 * disposes the subscription and shuts down the single-thread executor used for praise reports.
 * Subclasses supply anonymous naming, bid and auction-result handling, and the like-append effect.
 */
package app.live.audience

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.LruCache
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.common.parseJSON
import app.common.safeParseObject
import app.group.model.Message2
import app.group.model.UserInfo
import app.live.LiveTab
import app.config3.LiveApi
import app.liveroom.ui.LiveRoomView
import app.net.ApiClient
import app.price.R
import app.price.LiveChatHelper
import app.repository.IMRepository
import app.repository.TencentIMManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.imsdk.model.compatible_bean.UserFriend
import com.lordefen.livemodule.bean.GoodsData
import com.lordefen.livemodule.bean.GoodsInfo
import com.lordefen.livemodule.bean.GoodsInfoResult
import com.lordefen.livemodule.bean.LiveCustomBean
import com.lordefen.livemodule.livebean.AuctionInfo
import com.lordefen.livemodule.livebean.LiveInfo
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors

/**
 * V is the concrete room view; every callback into it goes through liveView with a safe call, so
 * work that finishes after detachView is skipped rather than failing.
 */
abstract class LiveBasePresenter<V : LiveRoomView> : LiveAuctionView {

    var liveView: V? = null

    var liveInfo: LiveInfo? = null

    /**
     * Runs praise reports one at a time off the caller's thread; it is shut down in detachView,
     * and the praiseClickCount setter checks isShutdown first because execute on a shut-down
     * executor throws RejectedExecutionException.
     */
    private val threadPool = Executors.newSingleThreadExecutor()

    /**
     * Chat list handed to the view in initChat; it is only appended to, so the index passed to
     * notifyNewMessage (size - 1) is the position of the message just added.
     */
    val messages: ArrayList<Message2> = ArrayList()

    // 所有用户
    val audiences: LruCache<String, UserFriend> = LruCache(300)

    var anonymous: HashMap<String, String> = HashMap()    // 用户匿名后的map
    val anonymousNames: ConcurrentLinkedQueue<String> = ConcurrentLinkedQueue()

    /**
     * Every assignment, including the += in processLikeMessage, triggers onPraiseChanged on the
     * view.
     */
    @Volatile
    var praiseShowCount = 0
        set(value) {
            field = value
            liveView?.onPraiseChanged()
        }

    var lastReportCount = 0

    /**
     * A report is queued each time the new click total is a multiple of 20. At 20, lastReportCount
     * is still 0, so 20 - 0 = 20 is reported and lastReportCount becomes 20; at 40 the else branch
     * reports 20 again. The report is queued before the field is written, and lastReportCount is
     * written on the executor thread.
     */
    var praiseClickCount = 0
        set(value) {
            if (value % 20 == 0 && !threadPool.isShutdown) {
                if (lastReportCount != 20) {
                    threadPool.execute {
                        reportPraise(20 - lastReportCount)
                        lastReportCount = 20
                    }
                } else {
                    threadPool.execute {
                        reportPraise(20)
                        lastReportCount = 20
                    }
                }
            }
            field = value
            liveView?.onPraiseChanged()
        }

    var anonymousPage = 0

    var bidNum = 1

    /**
     * Replaced with a fresh instance on every product or auction update, so a reference taken
     * earlier keeps the old values; getAuction always returns the current one.
     */
    var auctionInfo = AuctionInfo()

    /**
     * These three queues are kept to at most 10 entries by the process methods below and are
     * exposed through the getters so the view can drain them for its animations.
     */
    private val welcomeAudienceQueue:  ConcurrentLinkedQueue<String> = ConcurrentLinkedQueue()
    private val buyMessageQueue: ConcurrentLinkedQueue<GoodsData>  = ConcurrentLinkedQueue()
    private val payMessageQueue: ConcurrentLinkedQueue<GoodsData> = ConcurrentLinkedQueue()

    private val curUser = MutableLiveData<UserInfo>()

    /**
     * The subscription starts when the presenter is constructed. Before attachView,
     * liveView?.liveRoomNum is null, so any message with a non-null receiver is ignored.
     */
    private val dispose = LiveChatHelper.getInstance().subscribeLiveNormalMessage(Consumer {
        LiveTab.instance.i("id", "msgRecipientID : ${it.receiverID} roomNum :${liveView?.liveRoomNum}")
        if (it.receiverID != liveView?.liveRoomNum) {
            return@Consumer
        }
        when (it.type) {
            28 -> dispatchMessage(it)
            29 -> processAudienceEnter(it)
            32 -> {
                // safeParseObject can yield null; a null data value makes processAuctionInfo and
                // processProductInfo return at once.
                var jsonResult = safeParseObject(it.customData, GoodsInfo::class.java)
                processAuctionInfo(jsonResult?.data)
            }
            33 -> {
                var jsonResult = safeParseObject(it.customData, GoodsInfo::class.java)
                processProductInfo(jsonResult?.data)
            }
            35, 36 -> processAuctionResultMessage(it)
            38 -> processBuyMessage(it)
            39 -> processPayMessage(it)
            40 -> liveView?.hideProductCard()
            43 -> processLikeMessage(it)
        }
    })

    /**
     * Must be called before messages can pass the room filter; it also seeds the chat with the
     * warning line and caches the local user.
     */
    fun attachView(view: V) {
        liveView = view
        // 添加警告消息
        addWarningMessage()
    }

    /**
     * Disposing and shutting down are not undone anywhere, so a detached presenter receives no
     * more messages and no longer reports praise.
     */
    override fun detachView() {
        liveView = null
        dispose.dispose()
        threadPool.shutdown()
    }

    /**
     * Formats the warning resource with three identical arguments, bolds the whole string, adds it
     * as the first chat entry, and hands the list to the view before caching the local user.
     */
    private fun addWarningMessage() {
        val msg = Message2()
        val warningMsgStr = String.format(CommonApplication.context.getString(R.string.live_text_warning),
                "示例平台",
                "示例平台",
                "示例平台")
        val warningMsg = SpannableString(warningMsgStr)
        warningMsg.setSpan(StyleSpan(Typeface.BOLD), 0, warningMsgStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        msg.spString = warningMsg
        messages.add(msg)
        liveView?.initChat(messages)

        addSelfAsAudience()
    }


    override fun getAuction(): AuctionInfo {
        return auctionInfo
    }

    override fun getWelcomeAudienceQueue(): ConcurrentLinkedQueue<String> {
        return welcomeAudienceQueue
    }

    override fun getBuyMessageQueue(): ConcurrentLinkedQueue<GoodsData> {
        return buyMessageQueue
    }

    override fun getPayMessageQueue(): ConcurrentLinkedQueue<GoodsData> {
        return payMessageQueue
    }

    abstract fun processAuctionResultMessage(msg: Message2)

    abstract fun getAnonymousName(account: String): String

    abstract fun processBidMessage(msg: Message2)

    abstract fun checkAnonymousStock()

    /**
     * 生成随机匿名名：6 位字符，至少包含 2 个数字
     */
    fun getRandomAnonymous(): String {
        var retry = true
        var name: String
        do {
            name = ""
            var digitCount = 0
            for (i in 0..5) {
                val index = Math.floor(Math.random() * 34).toInt()
                val ch = "abcdefghijkmnpqrstuvwxyz0123456789"[index]
                if (ch in '0'..'9') {
                    digitCount++
                }
                name += "abcdefghijkmnpqrstuvwxyz0123456789"[index]
            }
            if (digitCount >= 2) {
                retry = false
            }
        } while (retry)
        return "用户$name"
    }

    /**
     * Only JSONException is caught; assigning praiseShowCount from likeTotal (0 when info is null)
     * also notifies the view.
     */
    override fun initLiveInfo(data: String) {
        try {
            val info = JSON.parseObject(data, LiveInfo::class.java)
            liveInfo = info
            praiseShowCount = info?.likeTotal ?: 0
        } catch (e: JSONException) {
            LiveTab.instance.e("直播信息解析出错", e.toString())
        }
    }

    /**
     * The parse throws on bad customData rather than returning null. The entrant is cached under
     * its userID, replacing any earlier entry, before the view is told.
     */
    private fun processAudienceEnter(msg: Message2) {

        val audience = JSON.parseObject(msg.customData, LiveCustomBean::class.java)
        val audienceFriend = UserFriend()
        audienceFriend.setAccount(audience.userID)
        audienceFriend.setAvatar(audience.avatar)
        audienceFriend.setName(audience.name)

        audiences.put(audienceFriend.getAccount(), audienceFriend)
        liveView?.onNewAudienceEnter(audienceFriend.getName())

        // Keeps the welcome queue at 10: below 10 the name is appended; at exactly 10 the oldest
        // is dropped first.
        if (welcomeAudienceQueue.size < 10) {
            welcomeAudienceQueue.add(audienceFriend.getName())
        } else if (welcomeAudienceQueue.size == 10) {
            welcomeAudienceQueue.poll()
            welcomeAudienceQueue.add(audienceFriend.getName())
        }
        liveView?.showWelcomeAnimator()
    }

    /**
     * customData carries a running like total. Only the part not yet shown or clicked is appended;
     * for example, a total of 150 with 100 shown and 30 clicked appends 20, and praiseShowCount
     * becomes 120. A non-numeric value makes toInt throw.
     */
    private fun processLikeMessage(msg: Message2) {
        var likeCount = msg.customData?.toInt()
        if (likeCount != null) {
            likeCount -= (praiseShowCount + praiseClickCount)
            if (likeCount <= 0) {
                return
            }
            processLikeAppend(likeCount)
            praiseShowCount += likeCount
            liveView?.onPraiseChanged()
        }
    }

    abstract fun processLikeAppend(likeCount: Int)

    /**
     * senderNick must be set first, which dispatchMessage does. Nicks of 8 or more characters keep
     * only the first 7 and are coloured as the header; the rest of the line is white and bold.
     */
    private fun retouchTextMessage(msg: Message2) {
        var nameSize = msg.senderNick!!.length
        if (nameSize >= 8) {
            nameSize = 7
        }
        val headerName = msg.senderNick!!.substring(0, nameSize)
        val msgText = "$headerName ${msg.text}"
        val mSpanString = SpannableString(msgText)
        mSpanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_btn_solid)), 0, headerName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.common_white)), headerName.length, msgText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpanString.setSpan(StyleSpan(Typeface.BOLD), headerName.length, msgText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        msg.spString = mSpanString
    }

    private fun retouchTipsMessage(msg: Message2) {
        val msgText: String = msg.text!!
        val mSpanString = SpannableString(msgText)
        mSpanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.common_white)), 0, msgText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpanString.setSpan(StyleSpan(Typeface.BOLD), 0, msgText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        msg.spString = mSpanString
    }


    /**
     * The price is shown with two decimals (12.5 becomes 12.50). With no last_name the text
     * announces a first bid; otherwise it names the outbid user via last_account. Both names go
     * through getAnonymousName, and an empty account is used when the account is null.
     */
    private fun retouchBidMessage(msg: Message2) {

        val goodsInfo = JSON.parseObject(msg.customData, GoodsInfo::class.java)
        val goodsData = goodsInfo.data
        val name = getAnonymousName(goodsData.account ?: "")

        var msgText = ""
        if (goodsData.last_name.isNullOrEmpty()) {
            msgText = "$name" + "出价￥" + "${String.format("%.2f", goodsData.price.toFloat())}" + ",拔得头筹"
        } else {
            msgText = "$name" + "出价￥" + "${String.format("%.2f", goodsData.price.toFloat())}" + ",超过了\n${getAnonymousName(goodsData.last_account ?: "")}的出价"
        }

        LiveTab.instance.i("出价消息", msgText)
        val length = msgText.length
        val mSpanString = SpannableString(msgText)
        val msgNameSpan = ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_bid_name))
        val msgPriceSpan = ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_bid_other))
        mSpanString.setSpan(msgNameSpan, 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpanString.setSpan(msgPriceSpan, name.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        msg.spString = mSpanString
    }

    /**
     * Only type 29 gets styled text; for any other type spString is left unchanged.
     */
    private fun retouchAudienceEnterMessage(msg: Message2) {
        val customMsg = JSON.parseObject(msg.customData, LiveCustomBean::class.java)
        LiveTab.instance.d("retouchCustomMsg", msg.type.toString())
        if (msg.type == 29) {
            val headerName = customMsg.name
            val headerNameLength = headerName.length
            val msgText = "$headerName 进入直播间"
            val mSpanString = SpannableString(msgText)
            mSpanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_btn_solid)), 0, headerNameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSpanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.common_white)), headerNameLength, msgText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSpanString.setSpan(StyleSpan(Typeface.BOLD), headerNameLength, msgText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            msg.spString = mSpanString
        }
    }

    /**
     * Used for type 39 in onNewMessage; the buyer name gets the name colour and the remainder of
     * the sentence the other colour.
     */
    private fun processProductBuyMessage(msg: Message2){
        val goodsInfo = JSON.parseObject(msg.customData, GoodsInfo::class.java)
        val goodsData = goodsInfo.data

        val msgText = goodsData.name+"已完成拍品订单支付"
        LiveTab.instance.i("出价消息", msgText)
        val length = msgText.length
        val mSpanString = SpannableString(msgText)
        val msgNameSpan = ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_bid_name))
        val msgPriceSpan = ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_bid_other))
        mSpanString.setSpan(msgNameSpan, 0, goodsData.name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpanString.setSpan(msgPriceSpan, goodsData.name.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        msg.spString = mSpanString
    }

    /**
     * Builds the buyer-plus-goods sentence for type 38, coloured the same way as the payment line.
     */
    private fun retouchBuyMessage(msg: Message2) {
        val goodsInfo = JSON.parseObject(msg.customData, GoodsInfo::class.java)
        val goodsData = goodsInfo.data

        val msgText = goodsData.name+"购买了"+goodsData.goods_name+"商品"
        LiveTab.instance.i("出价消息", msgText)
        val length = msgText.length
        val mSpanString = SpannableString(msgText)
        val msgNameSpan = ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_bid_name))
        val msgPriceSpan = ForegroundColorSpan(ContextCompat.getColor(CommonApplication.context, R.color.live_bid_other))
        mSpanString.setSpan(msgNameSpan, 0, goodsData.name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mSpanString.setSpan(msgPriceSpan, goodsData.name.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        msg.spString = mSpanString
    }

    /**
     * Types without a case return before anything is added to the chat. The second argument tells
     * the view whether the logged-in user sent the message.
     */
    override fun onNewMessage(message: Message2) {
        when (message.type) {
            28 -> retouchTextMessage(message)
            34 -> retouchBidMessage(message)
            38 -> retouchBuyMessage(message)
            39 -> processProductBuyMessage(message)
            41, 42 -> retouchTipsMessage(message)
            else -> return
        }
        messages.add(message)
        LiveTab.instance.d("通知更新位置", messages.size.toString())
        liveView?.notifyNewMessage(messages.size - 1, message.senderID == TencentIMManager.instance.loginUser)
    }

    /**
     * 填充消息
     * 同时保存用户信息
     */
    fun dispatchMessage(msg: Message2) {
        var senderName = getSenderName(msg.senderID)
        if (senderName.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val audience = IMRepository.instance.getUserByID(msg.senderID)
                audience?.let {
                    val audienceFriend = UserFriend()
                    audienceFriend.setAccount(audience.userID)
                    audienceFriend.setName(audience.name)
                    audienceFriend.setAvatar(audience.avatar)
                    audiences.put(audience.userID, audienceFriend)

                    msg.senderNick = it.name
                    Handler(Looper.getMainLooper()).post {
                        onNewMessage(msg)
                    }
                }
            }
        } else {
            msg.senderNick = senderName
            Handler(Looper.getMainLooper()).post {
                onNewMessage(msg)
            }
        }
    }

    /**
     * An empty id is ignored. The callback runs on an OkHttp thread, so a result with code "1" is
     * posted to the main looper and routed by type_id; any other type_id is ignored.
     */
    override fun getGoodsInfo(goodsID: String){
        if(goodsID.isEmpty()) return

        val params = HashMap<String, Any?>()
        params["room_goods_id"] = goodsID

        ApiClient.instance.generatePostRequest(LiveApi.GET_GOODS_INFO, 1, params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LiveTab.instance.e("获取直播商品信息失败", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val responseString = response.body()?.string()
                val result = parseJSON(responseString, GoodsInfoResult::class.java)
                if(result.code=="1"){
                    val resultDetail = result as GoodsInfoResult
                    val goodsInfo = resultDetail.result.data

                    // 1：商品信息；2：拍卖信息
                    if(goodsInfo.getType_id()==1){
                        Handler(Looper.getMainLooper()).post {
                            processProductInfo(goodsInfo)
                        }
                    }
                    else if(goodsInfo.getType_id()==2){
                        Handler(Looper.getMainLooper()).post {
                            processAuctionInfo(goodsInfo)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the goodsId of whatever auctionInfo is current when called.
     */
    override fun requestSendDealResult(){
        val params = HashMap<String, Any?>()
        params["product_id"] = auctionInfo.goodsId
        ApiClient.instance.generatePostRequest(LiveApi.REQUEST_SEND_AUCTION_DEAL, 1, params, DealResultCallback())
    }


    /**
     * A fixed-price item: times and step are zeroed, auctionType is 1, and type is 0 while stock
     * is above 0, otherwise 1.
     */
    private fun processProductInfo(goodsData: GoodsData?) {
        if(goodsData == null) return
        auctionInfo = AuctionInfo()
        auctionInfo.imageUrl = goodsData.getGoods_image()
        auctionInfo.price = goodsData.getGoods_price()
        auctionInfo.goodsUrl = goodsData.getGoods_url()
        auctionInfo.goodsId = goodsData.getGoods_id()
        auctionInfo.startTime = 0
        auctionInfo.stopTime = 0
        auctionInfo.priceStep = 0f
        auctionInfo.auctionType = 1
        auctionInfo.auctionTimes = goodsData.getAuction_times()
        auctionInfo.type = if(goodsData.getGoods_stock().toLong()>0) 0 else 1
        liveView?.changeProductInfo()
    }

    /**
     * Open and deadline values are multiplied by 1000 to get milliseconds; open 1000 and deadline
     * 1600 give start 1,000,000, stop 1,600,000 and a duration of 600,000.
     */
    private fun processAuctionInfo(goodsData: GoodsData?){
        if(goodsData == null) return
        auctionInfo = AuctionInfo()
        auctionInfo.imageUrl = goodsData.getGoods_image()
        auctionInfo.price = goodsData.getGoods_price()
        auctionInfo.startTime = goodsData.getOpenTime() * 1000
        auctionInfo.stopTime = goodsData.getDeadLine() * 1000
        auctionInfo.duration = auctionInfo.stopTime - auctionInfo.startTime
        auctionInfo.priceStep = goodsData.getStep()
        auctionInfo.goodsUrl = goodsData.getGoods_url()
        auctionInfo.goodsId = goodsData.getGoods_id()
        auctionInfo.auctionType = 2
        auctionInfo.auctionTimes = goodsData.getAuction_times()

        val currentTime = System.currentTimeMillis()
        LiveTab.instance.d("AuctionInfo", auctionInfo.toString() + " currentTime -> $currentTime")

        // Status 1 or 2 gives type 4 and status 3 gives type 5. Otherwise the clock decides:
        // running gives 3 and not yet started gives 2. Past the stop time, type keeps the default
        // of the new AuctionInfo.
        if(goodsData.getStatus()==1 || goodsData.getStatus()==2){
            auctionInfo.type = 4
        }
        else if(goodsData.getStatus()==3){
            auctionInfo.type = 5
        }
        else{
            if (auctionInfo.startTime + 1 <= currentTime && auctionInfo.stopTime > currentTime) {
                auctionInfo.type = 3
            } else if (currentTime < auctionInfo.startTime) {
                auctionInfo.type = 2
            }
        }
        liveView?.changeAuctionInfo()
    }

    /**
     * Unparseable or empty payloads are ignored. A valid one joins the 10-entry queue the same way
     * as the welcome queue, triggers the animation, and is also added to the chat.
     */
    private fun processBuyMessage(msg: Message2){
        val goodsInfo = safeParseObject(msg.customData, GoodsInfo::class.java)
        goodsInfo?.data?.let {
            if (buyMessageQueue.size < 10) {
                buyMessageQueue.add(goodsInfo.data!!)
            } else if (buyMessageQueue.size == 10) {
                buyMessageQueue.poll()
                buyMessageQueue.add(goodsInfo.data!!)
            }
            liveView?.showBuyAnimator()
            onNewMessage(msg)
        }
    }

    /**
     * Same as processBuyMessage, but uses the pay queue and the pay animation.
     */
    private fun processPayMessage(msg: Message2){
        val goodsInfo = safeParseObject(msg.customData, GoodsInfo::class.java)
        goodsInfo?.data?.let {
            if (payMessageQueue.size < 10) {
                payMessageQueue.add(goodsInfo.data!!)
            } else if (payMessageQueue.size == 10) {
                payMessageQueue.poll()
                payMessageQueue.add(goodsInfo.data!!)
            }
            liveView?.showPayAnimator()
            onNewMessage(msg)
        }
    }

    override fun getAudiencesByID(id: String): UserFriend? = audiences.get(id)

    /**
     * Returns an empty string for an uncached uid, which makes dispatchMessage fetch the user.
     */
    private fun getSenderName(uid: String): String {
        val senderName = audiences.get(uid)
        return senderName?.getName() ?: ""
    }

    /**
     * A null list is ignored; a repeated account replaces the cached entry.
     */
    override fun addAudiences(users: List<UserFriend>?) {
        if(users!=null){
            for(user in users){
                audiences.put(user.getAccount(), user)
            }
        }
    }

    /**
     * Caches the local user on an IO coroutine with account and name but no avatar.
     */
    private fun addSelfAsAudience() {
        CoroutineScope(Dispatchers.IO).launch {
            val user = IMRepository.instance.currentUser
            user?.let {

                val audienceFriend = UserFriend()
                audienceFriend.setAccount(user.userID)
                audienceFriend.setName(user.name)
                audiences.put(user.userID, audienceFriend)
            }
        }
    }

    /**
     * A zero count sends nothing. live_id is null if initLiveInfo never set liveInfo.
     */
    fun reportPraise(count: Int) {
        if (count == 0) {
            return
        }

        val params = HashMap<String, Any?>()
        params["counts"] = count
        params["live_id"] = liveInfo?.roomNum
        ApiClient.instance.generatePostRequest(LiveApi.LIVE_LIKE, 1, params, PraiseReportCallback())
    }

    /**
     * Only logs the outcome; the response body is read for the log.
     */
    class PraiseReportCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.e("上报点赞失败", e.toString())
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            Log.e("上报点赞成功", body?.string())
        }
    }

    /**
     * Only logs the server reply; nothing in the presenter changes on success or failure.
     */
    class DealResultCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LiveTab.instance.e("请求发送截拍消息失败", e.toString())
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            var bodyString = body?.string()

            LiveTab.instance.e("请求发送截拍消息成功", bodyString)
        }
    }
}
