/*
 * Runs the broadcaster side of a live auction room. It subscribes to anchor messages from
 * LiveChatHelper, keeps only those for the current room, and routes bids, auction results and end
 * notices to the BroadcasterView. Bidders are shown under pseudonyms taken from a queue of
 * generated names. Each account keeps one pseudonym, and the names are saved in AnonymousCache so
 * a resumed room keeps them; they are only saved once initLiveInfo has created the cache.
 * startPush creates the chat room and, on success, either reports the start to the server or pulls
 * message history. detachView disposes the subscription.
 */
package app.live.audience

import app.chat.userAccount
import app.common.safeParseObject
import app.callback2.ResultCallback
import app.config3.LiveApi
import db.AnonymousCache
import app.group.model.Message
import app.liveroom.ui.BroadcasterView
import app.log.LogUtil
import app.net.ApiClient
import app.prefs.PrefsCache
import app.price.LiveChatHelper
import com.alibaba.fastjson.JSONObject
import com.lordefen.livemodule.bean.GoodsInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LiveAnchorPresenter : LiveBasePresenter<BroadcasterView>() {

    private var anonymousCache: AnonymousCache? = null

    /**
     * The subscription starts when the presenter is constructed. Messages for another room number
     * are dropped, and types other than 41, 34 and 37 are ignored.
     */
    var anchorDispose: Disposable = LiveChatHelper.getInstance().subscribeLiveAnchorMessage(Consumer<Message> {
        if (it.receiverID != liveView?.getLiveRoomNum()) {
            return@Consumer
        }
        when (it.type) {
            41 -> onNewMessage(it)
            34 -> processBidMessage(it)
            37 -> liveView?.alertLiveEnd()
        }
    })

    override fun detachView() {
        super.detachView()
        // Disposing here stops messages from reaching a detached view.
        anchorDispose.dispose()
    }

    /**
     * Adds ten names whenever five or fewer remain, so the poll in getAnonymousName has names to
     * take. Each name is a fixed prefix plus bidNum, so suffixes keep increasing: bidNum 3 yields
     * suffixes 3 to 12 and leaves bidNum at 13.
     */
    override fun checkAnonymousStock() {
        if (anonymousNames.size <= 5) {
            repeat(10) {
                anonymousNames.offer("拍手$bidNum")
                bidNum++
            }
        }
    }

    override fun processLikeAppend(count: Int) {
    }

    /**
     * Returns the account's existing pseudonym if it has one. Otherwise it takes the next queued
     * name and records it in both the map and the room cache, so later bids from that account
     * reuse it.
     */
    override fun getAnonymousName(account: String): String {
        checkAnonymousStock()
        val existing = anonymous[account]
        if (existing != null) {
            return existing
        }
        val name = anonymousNames.poll()
        anonymous[account] = name
        anonymousCache?.saveAnonymous(account, name)
        return name
    }

    /**
     * The cache is keyed by room number. For a resumed room with stored names, the stored map
     * replaces the current one and numbering continues after it, so 4 saved names give bidNum 5.
     * Otherwise the queue is filled fresh.
     */
    override fun initLiveInfo(data: String) {
        super.initLiveInfo(data)
        anonymousCache = AnonymousCache(liveInfo?.roomNum ?: "")
        if (liveInfo?.isResume == 1) {
            val anonymousCache1 = anonymousCache?.anonymous
            if (anonymousCache1 != null && anonymousCache1.size > 0) {
                anonymous = anonymousCache1
                bidNum = anonymous.size + 1
            } else {
                checkAnonymousStock()
            }
        } else {
            checkAnonymousStock()
        }
    }

    /**
     * Type 35 sets auction type 4 and shows the result. Unless the winner is the current user, it
     * also drops the winner's pseudonym. Type 36 sets type 5. Product info is refreshed for every
     * message type.
     */
    override fun processAuctionResultMessage(message: Message) {
        when (message.type) {
            35 -> {
                auctionInfo.type = 4
                val goodsInfo = safeParseObject(message.customData, GoodsInfo::class.java)?.data
                if (PrefsCache.instance.userAccount() != goodsInfo?.account) {
                    if (goodsInfo?.account != null) {
                        anonymous.remove(goodsInfo.account)
                    }
                }
                liveView?.showAuctionResult(goodsInfo)
            }

            36 -> {
                auctionInfo.type = 5
            }
        }

        liveView?.changeProductInfo()
    }

    /**
     * A bid updates the price, counts the bid and animates it under the bidder's pseudonym with
     * two decimals. If a deadline is present, the countdown is extended. The message is then
     * passed on as a chat message. Data that cannot be parsed is ignored.
     */
    override fun processBidMessage(message: Message) {
        val bidData = safeParseObject(message.customData, GoodsInfo::class.java)
        if (bidData != null) {
            bidData.data?.let {
                auctionInfo.price = it.price.toFloat()
                auctionInfo.auctionTimes++
                liveView?.showBidAnimator(
                    getAnonymousName(it.account ?: ""),
                    String.format("%.2f", it.price.toFloat())
                )
                it.deadLine?.toLong()?.let { deadLine ->
                    LogUtil.i("更新出价时间", deadLine.toString())
                    liveView?.extendCountDown(deadLine)
                }
                onNewMessage(message)
            }
        }
    }

    /**
     * An empty id sends nothing. Response code 1 reports success to the view. Any other code, a
     * body that cannot be parsed (read as 0), or a network failure reports an open failure.
     */
    fun reportStartLive(liveId: String) {
        if (liveId.isEmpty()) {
            return
        }

        val jsonObject = hashMapOf<String, Any>()
        jsonObject["live_id"] = liveId
        ApiClient.getInstance().generatePostRequest(LiveApi.REPORT_START_LIVE, 1, jsonObject, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e("上报开播失败", e.toString())
                liveView?.openLiveFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                val responseString = response.body()?.string()

                val responseObject = safeParseObject(responseString ?: "", JSONObject::class.java)
                val code = responseObject?.getIntValue("code") ?: 0
                if (code == 1) {
                    liveView?.reportLiveSuccess()
                } else {
                    liveView?.openLiveFailed()
                }
                LogUtil.i("上报开播成功", responseString ?: "")
            }
        })
    }

    fun reportEndLive(liveId: String, content: String) {
        if (liveId.isEmpty()) {
            return
        }
        val jsonObject = hashMapOf<String, Any>()
        jsonObject["live_id"] = liveId
        jsonObject["content"] = content
        ApiClient.getInstance().generatePostRequest(LiveApi.REPORT_END_LIVE, 1, jsonObject, EndLiveCallback())
    }

    /**
     * The chat room id is the room number with a fixed prefix. Type 0 goes through the server
     * start report; other types are marked successful directly and then load history.
     */
    fun startPush() {
        LiveChatHelper.getInstance().createAVChatRoom("Meeting_${liveInfo?.roomNum ?: ""}",
                (liveInfo?.roomNum) ?: "",
                object : ResultCallback {
                    override fun onSuccess() {
                        if ((liveInfo?.type ?: 0) == 0) {
                            reportStartLive(liveInfo?.roomNum ?: "")
                        } else {
                            liveView?.reportLiveSuccess()
                            LiveChatHelper.getInstance().pullHistoryMessage(liveInfo?.roomNum)
                        }
                    }

                    override fun onFailed() {
                        liveView?.openLiveFailed()
                    }
                })
    }

    /**
     * Only logs the outcome; the view is not notified either way.
     */
    class EndLiveCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogUtil.e("上报下播失败", e.toString())
        }

        override fun onResponse(call: Call, response: Response) {
            val responseString = response.body()?.string()
            LogUtil.i("上报下播成功", responseString ?: "")
        }
    }
}
