/*
 * Runs the audience side of a live room: joining the chat room, reporting entry and exit, sending
 * text and join messages, following the store and bidding in the auction. Incoming room messages
 * come through a subscription that is filtered by room number and dispatched by type. Bid messages
 * update the shared auctionInfo and label each bidder with an anonymous name. Those names come
 * from a queue that is refilled page by page from the server. Results from network callbacks that
 * touch Toasts or the view are posted to the main looper, and detachView ends the subscription.
 */
package app.live.audience

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.config3.LiveApi
import app.callback2.ResultCallback
import app.callback2.SendCallback
import app.common.parseJSON
import app.common.safeParseObject
import app.group.model.Message2
import app.live.LiveTab
import app.liveroom.ui.AudienceView
import app.net.ApiClient
import app.price.LiveChatHelper
import app.repository.IMRepository
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.livemodule.bean.GoodsInfo
import com.lordefen.livemodule.bean.UserFriendListResult
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LiveAudiencePresenter : LiveBasePresenter<AudienceView>() {

    /**
     * Holds stateless callbacks and a Runnable that only log or show a Toast, so they keep no
     * reference to a presenter instance.
     */
    companion object {

        // 上报进入直播间
        private class ReportEnterLiveCallback : Callback {

            override fun onFailure(call: Call, e: IOException) {
                LiveTab.instance.e("上报进播失败", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.body()?.string()
                LiveTab.instance.i("上报进播成功", result ?: "")
            }
        }

        // 上报退出直播间
        private class ReportQuitLiveCallback : Callback {

            override fun onFailure(call: Call, e: IOException) {
                LiveTab.instance.e("上报退出直播失败", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.body()?.string()
                LiveTab.instance.i("上报退出直播成功", result ?: "")
            }
        }

        /**
         * A single shared Runnable, posted to the main looper when the follow request fails, so
         * the Toast is shown on the main thread.
         */
        private object FocusFailureToast : Runnable {

            override fun run() {
                Toast.makeText(CommonApplication.context, "关注失败,请重试", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The subscription starts when the presenter is constructed and lives until detachView
     * disposes it. Messages for any other room number are dropped before the type switch, and
     * types not listed are ignored.
     */
    var audienceDispose: Disposable = LiveChatHelper.getInstance().subscribeLiveAudienceMessage(
            Consumer {
                // 验证消息来源
                if (it.receiverID != liveView?.getLiveRoomNum()) return@Consumer
                // 处理消息先关消息
                when (it.type) {
                    // 直播结束
                    31 -> liveView?.showLiveEnd()
                    //竞拍消息
                    34 -> processBidMessage(it)
                    //文本消息以及文本类型的自定义消息
                    42 -> onNewMessage(it)
                }
            })

    // 初始化
    override fun initLiveInfo(data: String) {
        super.initLiveInfo(data)
        // 检测可用匿名
        checkAnonymousStock()
        // 将自己放入匿名
        val currentUser = IMRepository.currentUser
        // Maps the user's own ID to their real name, so a bid whose account equals this ID shows
        // that name instead of an anonymous one.
        if (currentUser != null) anonymous[currentUser.userID] = currentUser.name
    }

    /**
     * 加入听众到直播间
     */
    private fun addSelfAsAudience(): TIMMessage? {
        // 获取当前登录用户
        val loginUser = IMRepository.currentUser ?: return null
        // Builds the join payload as a JSON object with an action code and the user's ID, account,
        // avatar and name, each defaulting to an empty string when null.
        val enterRoomObject = com.alibaba.fastjson.JSONObject()
        enterRoomObject["userAction"] = 1793
        val userInfo = com.alibaba.fastjson.JSONObject()
        userInfo["userID"] = (loginUser.userID ?: "")
        userInfo["account"] = (loginUser.userID ?: "")
        userInfo["avatar"] = (loginUser.avatar ?: "")
        userInfo["name"] = (loginUser.name ?: "")
        enterRoomObject["actionParam"] = userInfo
        val customElem = TIMCustomElem()
        // The JSON is serialized and stored as UTF-8 bytes in a custom element.
        customElem.data = enterRoomObject.toJSONString().toByteArray(Charsets.UTF_8)
        val message = TIMMessage()
        // A non-zero result from addElement is treated as failure, so null is returned and
        // sendEnterLiveRoomMessage sends nothing.
        if (message.addElement(customElem) != 0) {
            return null
        }
        return message
    }

    /**
     * 获取匿名列表
     */
    private fun fetchAnonymousNames() {
        // The counter rises once per call and the new value is sent. For example, starting from 0
        // it sends page 1 and leaves 1.
        anonymousPage += 1
        val params = HashMap<String, Any>()
        params["page"] = anonymousPage
        ApiClient.getInstance().generatePostRequest("https://api.example/apiCenter/getAnonymousInfo", 1,
            params, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LiveTab.instance.e("获取匿名数据失败", e.message ?: "")
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = response.body()?.string()
                    (parseJSON(result, UserFriendListResult::class.java) as? UserFriendListResult)?.let {
                        it.result.forEach { friend ->
                            anonymousNames.offer(friend.name)
                        }
                    }
                    LiveTab.instance.i("获取匿名数据成功", result)
                }
            })
    }

    /**
     * Live时检查可用匿名数量
     */
    override fun checkAnonymousStock() {
        // A fetch starts when 5 or fewer names remain, for example at 5 but not at 6. New names
        // are added to the queue asynchronously when the response arrives.
        if (anonymousNames.size <= 5) fetchAnonymousNames()
    }

    /**
     * 获取匿名
     */
    override fun getAnonymousName(account: String): String {
        checkAnonymousStock()
        // The lookup order is an existing mapping, then the next queued name, then a random one.
        // Each result is stored, so an account that bid once as "A" is shown as "A" on every later
        // bid.
        val currentAnonymous = anonymous[account]
        if (currentAnonymous != null) return currentAnonymous
        anonymousNames.poll()?.let {
            anonymous[account] = it
            return it
        }
        return getRandomAnonymous().also {
            anonymous[account] = it
        }
    }

    /**
     * 上报进入直播间
     * @param liveId String
     */
    fun reportEnterLive(liveId: String) {
        // An empty live ID sends no report. The callback only logs the outcome.
        if (liveId.isEmpty()) return
        val params = HashMap<String, Any>()
        params["live_id"] = (liveId)
        ApiClient.getInstance().generatePostRequest(
            LiveApi.REPORT_ENTER_LIVE,
            1,
            params,
            ReportEnterLiveCallback()
        )
    }

    /**
     * 上报退出直播间
     * @param liveId String
     */
    fun reportQuitLive(liveId: String) {
        // Same rule as the entry report: an empty ID returns early, and the outcome is only
        // logged.
        if (liveId.isEmpty()) return
        val params = HashMap<String, Any>()
        params["live_id"] = (liveId)
        ApiClient.getInstance().generatePostRequest(
            LiveApi.REPORT_LEAVE_LIVE,
            1,
            params,
            ReportQuitLiveCallback()
        )
    }



    /**
     * 加入直播聊天室
     */
    fun joinLive() {
        // When liveInfo is null, an empty room number is passed. History is pulled only after the
        // join succeeds.
        LiveChatHelper.getInstance().joinAVChatRoom(liveInfo?.roomNum ?: "",
            object : ResultCallback {
                override fun onSuccess() {
                    LiveTab.instance.i("加入直播聊天群成功", "roomID : ${liveInfo?.roomNum}")
                    liveView?.enterRoomSuccess()
                    // 拉取历史消息
                    LiveChatHelper.getInstance().pullHistoryMessage(liveInfo?.roomNum)
                }

                override fun onFailed() {
                    liveView?.enterRoomFailed()
                }
            })
    }

    /**
     * 发送文本消息
     * @param msg String
     */
    fun sendTextMessage(msg: String) {
        // Empty text returns before any message is built.
        if (msg.isEmpty()) return
        // 创建消息
        val message = TIMMessage()
        // 添加消息配置
        val textElem = TIMTextElem()
        // 添加需要发送的消息
        textElem.text = msg
        // 添加到消息中
        if (message.addElement(textElem) != 0) return
        LiveChatHelper.getInstance()
            .sendMessage(message, liveInfo?.roomNum ?: "", object : SendCallback {
                override fun sendSuccess() {
                    LiveTab.instance.i("消息发送成功", "内容为: $msg")
                    // After the send succeeds, a local Message2 built from the current user and
                    // the text is passed to onNewMessage so the sent text appears in the list. The
                    // input is cleared and the button is restored only then.
                    val item = Message2()
                    // 将自己信息存入消息体
                    IMRepository.currentUser?.let {
                        item.senderID = it.userID
                        item.senderNick = it.name
                    }
                    // 消息类型
                    item.type = 28
                    // 消息内容
                    item.text = msg
                    onNewMessage(item)
                    // 修改发送状态
                    liveView?.clearEditText()
                    liveView?.resumeBtnStatus()
                }

                // On failure only the button state is restored, and the typed text is kept.
                override fun sendFailed() {
                    liveView?.resumeBtnStatus()
                }
            })
    }

    /**
     * 发送加入直播间消息
     */
    fun sendEnterLiveRoomMessage() {
        // Nothing is sent when there is no current user or the element could not be added. The
        // welcome animation plays only after a successful send.
        addSelfAsAudience()?.let { message ->
            LiveChatHelper.getInstance()
                .sendMessage(message, liveInfo?.roomNum ?: "", object : SendCallback {
                    override fun sendSuccess() {
                        liveView?.showWelcomeAnimator()
                    }

                    override fun sendFailed() {
                        // 没多大关系
                    }

                })
        }
    }

    /**
     * 处理点赞数
     * @param count Int
     */
    override fun processLikeAppend(count: Int) {
        // Zero or negative counts are ignored.
        if (count > 0) {
            liveView?.addPraise(count)
        }
    }

    /**
     * 拍卖结果
     * @param message Message2
     */
    override fun processAuctionResultMessage(message: Message2) {
        // Type 35 sets auctionInfo.type to 4 and shows the buy-now result from the parsed
        // customData, which may be null. Type 36 sets it to 5. Any other type leaves the type
        // unchanged, but changeProductInfo still runs.
        when (message.type) {
            35 -> {
                auctionInfo.type = 4
                // 捕获立即购买数据
                val buyNowResult =
                    safeParseObject(message.customData, GoodsInfo::class.java)
                // 弹出立即购买
                liveView?.showAuctionResult(buyNowResult?.data)
            }
            36 -> {
                auctionInfo.type = 5
            }
        }
        liveView?.changeProductInfo()
    }

    /**
     * 拍卖中出价信息
     * @param message Message2
     */
    override fun processBidMessage(message: Message2) {
        // 捕获竞价数据
        val bidData = safeParseObject(message.customData, GoodsInfo::class.java)
        // If customData does not parse or has no data, the method returns with no change.
        // Otherwise, a price of "12.5" sets auctionInfo.price to 12.5 and is shown as "12.50", and
        // auctionTimes rises by one per message.
        bidData?.let { bidInfo ->
            bidInfo.data ?: return
            // 更新当前价格
            auctionInfo.price = bidInfo.data.price.toFloat()
            // 更新竞拍次数
            auctionInfo.auctionTimes += 1
            // 处理动画展示
            liveView?.showBidAnimator(
                getAnonymousName(bidInfo.data.account ?: ""),
                "%.2f".format(bidInfo.data.price?.toFloat())
            )
            // 处理截止时间
            bidInfo.data.deadLine?.toLong()?.let {
                // A deadline present in the bid is parsed as a Long and passed to extendCountDown.
                // When it is absent, the countdown is left unchanged.
                LiveTab.instance.i("更新出价时间", it.toString())
                liveView?.extendCountDown(it)
            }
            // 处理消息展示
            onNewMessage(message)
            // 展示立即购买
            liveView?.notifyAuctionChange(auctionInfo.price, false)
        }
    }

    /**
     * 关注主播
     */
    fun focusMaster() {
        // A null or empty store ID sends no request, which makes the non-null assertion below
        // hold.
        if (liveInfo?.store_id.isNullOrEmpty()) return
        val params = HashMap<String, Any>()
        params["type"] = "store"
        params["store_id"] = liveInfo?.store_id!!
        ApiClient.getInstance().generatePostRequest(
            LiveApi.SET_FAVOURITE, 1,
            params, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Handler(Looper.getMainLooper()).post(FocusFailureToast)
                }

                // Every response, whatever its body, is logged and reported to the view as a
                // successful follow on the main thread.
                override fun onResponse(call: Call, response: Response) {
                    val result = response.body()?.string()
                    LiveTab.instance.i("关注结果", result ?: "")
                    Handler(Looper.getMainLooper()).post {
                        liveView?.focusSuccess()
                    }
                }
            })
    }

    /** The next bid: one step above the current price while bidding is open, else -1. */
    fun getBidPrice(): Float = if (auctionInfo.type == 3) auctionInfo.price + auctionInfo.priceStep else -1F

    /**
     * 出价
     */
    fun auctionBid(price: String) {
        // Sends the goods ID and the offered price as entered. The local auction state changes
        // only in the response handler.
        val params = HashMap<String, Any>()
        params["product_id"] = (auctionInfo.goodsId)
        params["new_price"] = (price)
        ApiClient.getInstance().generatePostRequest(LiveApi.AUCTION_BID, 1, params,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Handler(Looper.getMainLooper()).post {
                        liveView?.showBidFailed("网络在开小差，请稍候重试！")
                        LiveTab.instance.e("出价失败", e.toString())
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = response.body()?.string()
                    LiveTab.instance.i("出价结果", result ?: "")
                    val bidResult = parseJSON(result, NormalResult::class.java)
                    // A response with code "0" and a non-empty result message is shown through
                    // showBidFailed with that message. Every other response takes the success
                    // branch.
                    if (bidResult.code == "0" && !(bidResult as? NormalResult)?.result?.msg.isNullOrEmpty()) {
                        bidResult as NormalResult
                        Handler(Looper.getMainLooper()).post {
                            liveView?.showBidFailed(bidResult.result.msg)
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            // The stored price only rises. With a current price of 100 and an
                            // offer of "90", it stays 100, but notifyAuctionChange still receives
                            // 90.
                            if (price.toFloat() > auctionInfo.price)
                                auctionInfo.price = price.toFloat()
                            liveView?.notifyAuctionChange(price.toFloat(), true)
                            Toast.makeText(
                                CommonApplication.context,
                                "出价成功",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
    }

    /**
     * Disposing after the base teardown stops further room messages from reaching this presenter.
     */
    override fun detachView() {
        super.detachView()
        audienceDispose.dispose()
    }
}
