/*
 * Declares what a live-room screen offers its presenter: the room's auction data, three message
 * queues, and callbacks for room info, new messages, goods and audiences. The queues are
 * ConcurrentLinkedQueue, so different threads may add to and poll them.
 */
package app.live.audience

import app.group.model.Message2
import com.lordefen.imsdk.model.compatible_bean.UserFriend
import com.lordefen.livemodule.bean.GoodsData
import com.lordefen.livemodule.livebean.AuctionInfo
import java.util.concurrent.ConcurrentLinkedQueue

/** What a live-room screen asks of its presenter: room data, goods card, message queues. */
interface LiveAuctionView {
    fun detachView()

    fun getAuction(): AuctionInfo

    fun getWelcomeAudienceQueue(): ConcurrentLinkedQueue<String>

    fun getBuyMessageQueue(): ConcurrentLinkedQueue<GoodsData>

    fun getPayMessageQueue(): ConcurrentLinkedQueue<GoodsData>

    fun initLiveInfo(data: String)

    fun onNewMessage(message: Message2)

    fun getGoodsInfo(goodsID: String)

    fun requestSendDealResult()

    fun getAudiencesByID(id: String): UserFriend?

    fun addAudiences(users: List<UserFriend>?)
}
