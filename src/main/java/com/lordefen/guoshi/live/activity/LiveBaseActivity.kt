/*
 * Base screen for a live room that subclasses extend by supplying the layout and the hooks
 * `initView`, `initData` and `clearEditText`. `onCreate` runs in a fixed order: it binds the
 * shared views, reads the room info from the intent's "data" JSON, wires the share button, and
 * runs the subclass data hook. It then measures the screen, positions the product card once layout
 * is done, and sets up the video area. Chat and enter-room messages go out through `ILiveHelper`,
 * and each successful send is echoed to `livePresenter`, which subclasses must assign before any
 * send succeeds or `onDestroy` runs.
 */
package com.lordefen.guoshi.live.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.lordefen.basemodule.widget.IconTextView
import com.lordefen.guoshi.live.ui.ProductCard
import com.lordefen.guoshi.live.ui.UserCardDialog
import com.lordefen.guoshi.share.activity.ShareActivity
import com.hyphenate.easeui.message.MBCMessage
import com.hyphenate.easeui.service.ILiveMessageCallBack
import com.hyphenate.easeui.utils.ILiveHelper
import com.hyphenate.easeui.utils.UserFriendEventHelper
import com.tencent.ilivesdk.ILiveCallBack
import com.tencent.ilivesdk.core.ILiveRoomManager
import com.tencent.ilivesdk.data.msg.ILiveCustomMessage
import com.tencent.ilivesdk.data.msg.ILiveTextMessage
import com.tencent.ilivesdk.view.AVRootView
import com.tencent.imsdk.IMMsfCoreProxy

import imbean.UserFriend

import util.LiveLog

import view.ILiveView

import livebean.LiveRoomInfo

import presenter.LiveRoomPresenter

import immodule.R

import java.text.SimpleDateFormat
import java.util.TimeZone

abstract class LiveBaseActivity: AppCompatActivity(), ILiveView {


    protected var handle: Handler = Handler(Looper.getMainLooper())

    protected lateinit var roomNum: String

    /**
     * Starts at 1 and is replaced in `initLiveInfo` by the room info's `audiNum` plus one.
     */
    protected var audienceCount: Int = 1

    protected var liveInfo: LiveRoomInfo? = null

    abstract fun initLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    protected lateinit var mBtnBack: IconTextView

    protected lateinit var mRlBottomBar: RelativeLayout

    private lateinit var mRlContent: RelativeLayout

    protected lateinit var mRvChat: RecyclerView

    private lateinit var mBtnShare: IconTextView

    lateinit var avRootView: AVRootView

    protected lateinit var productCard: ProductCard

    lateinit var livePresenter: LiveRoomPresenter

    protected lateinit var mTvRoomCount: TextView

    private lateinit var mRoomNum: TextView

    /**
     * Full display height in pixels, read with `getRealMetrics`, so it includes the system bars.
     */
    var screenHeight: Int = 0

    /**
     * Index 0 is the top limit and index 1 is the bottom limit for the product card. The same
     * array instance is handed to `productCard`.
     */
    private val boundary = IntArray(2)

    /**
     * 直播质量信息刷新
     */
    protected val infoRun = object : Runnable {
        // Builds a text summary of the current stream quality, with loss rates divided by 100
        // before the percent sign. It then reposts itself on `IMMsfCoreProxy.mainHandler` every
        // 2000 ms.
        override fun run() {
            val roomManager = ILiveRoomManager.getInstance()

            val data = roomManager.qualityData
            if (data != null) {

                var log = ("上行速率: " +
                        data.sendKbps.toString() + "kbps \n上行丢包率: " +
                        data.sendLossRate / 100 + "%\n" +
                        "下行速率: " +
                        data.recvKbps.toString() + "kbps \n下行丢包率: " +
                        data.recvLossRate / 100 + "%\n" +
                        "应用CPU: " + data.appCPURate +
                        " \n系统CPU: " + data.sysCPURate + "\n")
                val lives = data.lives
                // Appends one line per entry in `lives`, formatted as key-width*height.
                for ((key, value) in lives) {
                    log += ("\t" + key + "-" + value.width + "*" + value.height + "\n")
                }
                val textView = findViewById<TextView>(R.id.test)
                textView.text = log
            }

            val manager =  ILiveRoomManager.getInstance()
            // The chain of reposts ends as soon as the room has been left, because nothing reposts
            // the runnable after that.
            if (manager.isEnterRoom()) {
                IMMsfCoreProxy.mainHandler.postDelayed(this,2000)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be set before any `findViewById` in the following steps.
        this.setContentView(initLayoutId())

        initBaseView()

        // Runs after `initBaseView` because it writes into `mTvRoomCount`. It also binds
        // `mRoomNum`, which `initBoundary` later reads.
        initLiveInfo()

        initBaseListener()

        // The subclass hook runs once the base views and `liveInfo` are ready.
        initData()

        // Must come before `initBoundary`, which passes `screenHeight` to `productCard`.
        initScreenSize()

        initBoundary()

        initLiveOption()

        // Reads the height again after the window flags are set. `productCard` keeps the value it
        // received from the first call.
        initScreenSize()
    }

    /**
     * 初始化屏幕尺寸
     */
    private fun initScreenSize() {

        val metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getRealMetrics(metrics)
        screenHeight = metrics.heightPixels

        LiveLog.live("屏幕尺寸","height : ${metrics.heightPixels} width : ${metrics.widthPixels}")
    }

    private fun initBaseView() {
        avRootView = findViewById<AVRootView>(R.id.rootView)
        mRlContent = findViewById<RelativeLayout>(R.id.live_content)

        mRlBottomBar = findViewById<RelativeLayout>(R.id.bottom_bar)
        mBtnBack = findViewById<IconTextView>(R.id.live_back)
        mRvChat = findViewById<RecyclerView>(R.id.live_chat)
        mBtnShare = findViewById<IconTextView>(R.id.live_share)
        productCard = findViewById<ProductCard>(R.id.live_card)
        mTvRoomCount = findViewById<TextView>(R.id.live_room_count)
    }

    private fun initBaseListener() {

        mBtnShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing is started when the room info has no share data. With share data, the
                // web share screen opens with request code 1111.
                val intence = ShareActivity.getIntence(this@LiveBaseActivity)
                val share = liveInfo?.share
                if (share != null) {
                    intence.putExtra("type","web")
                    intence.putExtra("share_title",share.title)
                    intence.putExtra("share_img",share.image)
                    intence.putExtra("share_url",share.url)
                    intence.putExtra("share_description",share.description)
                    this@LiveBaseActivity.startActivityForResult(intence,1111)
                }

            }
        })
    }

    private fun initLiveInfo() {
        // If parsing fails, the error is only logged and `liveInfo` stays null. Every later field
        // then falls back to its default.
        val json = this.intent?.getStringExtra("data")

        try {
            liveInfo = JSON.parseObject(json, LiveRoomInfo::class.java)
        } catch (e: JSONException) {
            LiveLog.live("直播信息解析出错",e.toString())
        }

        // The displayed ID is the room number plus 10000. For example, roomNum "25" shows
        // "ID:10025", and missing info shows "ID:10000".
        var roomNumber = (liveInfo?.roomNum?.toInt() ?: 0)
        roomNumber += 10000

        LiveLog.live("直播间房间号为", "${liveInfo?.roomNum?.toInt()} $roomNumber ")

        mRoomNum = findViewById<TextView>(R.id.live_room_num)
        mRoomNum.text = "ID:$roomNumber"

        // For example, audiNum "4" shows 5, and missing info shows 1.
        audienceCount = liveInfo?.audiNum?.toInt()?.plus(1) ?:1
        mTvRoomCount.text = audienceCount.toString()

        // A missing avatar makes Glide load an empty string.
        val avatar = liveInfo?.anchor?.avatar ?: ""
        val view = findViewById<ImageView>(R.id.live_avatar)
        Glide.with(this).load(avatar).into(view)
    }

    private fun initBoundary() {

        productCard.setScreenHeight(screenHeight)

        // Deferred with `post` so that the global rects are measured after layout, not before.
        mRlBottomBar.post {
            val rect = Rect()
            mRoomNum.getGlobalVisibleRect(rect)
            // After layout, the top limit is the bottom of mRoomNum, and the bottom limit is the
            // top of the bottom bar. productCard is given both values.
            boundary[0] = rect.bottom

            // Resets the rect before it is reused for the bottom bar.
            rect.setEmpty()

            mRlBottomBar.getGlobalVisibleRect(rect)
            boundary[1] = rect.top

            productCard.setBoundary(boundary)

            LiveLog.live("边界","顶部 -> ${boundary[0]} 底部 -> ${boundary[1]}")
        }
    }

    private fun initLiveOption() {

        // Keeps the screen awake during the stream. The translucent flags let content draw under
        // the status and navigation bars.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        this.window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        this.window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // Small video windows take their size, margins and spacing from dimension resources.
        avRootView.setLocalFullScreen(false)
        avRootView.setGravity(2)
        avRootView.setSubMarginY(resources.getDimensionPixelSize(R.dimen.small_area_margin_top))
        avRootView.setSubMarginX(resources.getDimensionPixelSize(R.dimen.small_area_marginright))
        avRootView.setSubPadding(resources.getDimensionPixelSize(R.dimen.small_area_marginbetween))
        avRootView.setSubWidth(resources.getDimensionPixelSize(R.dimen.small_area_width))
        avRootView.setSubHeight(resources.getDimensionPixelSize(R.dimen.small_area_height))

        avRootView.setSubCreatedListener {
            // Small windows use indices 1 to 9. Tapping one swaps it with the main window at index
            // 0.
            for (i in 1..9) {
                val videoView = avRootView.getViewByIndex(i)
                videoView.setRotate(true)
                videoView.setGestureListener(object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        avRootView.swapVideoView(0, i)
                        return super.onSingleTapConfirmed(e)
                    }
                })
            }

            // 主窗口手势监听
            avRootView.getViewByIndex(0).setGestureListener(object : GestureDetector.SimpleOnGestureListener() {})
        }
        val manager = ILiveRoomManager.getInstance()
        // Hands the configured view to the room manager only after the layout and listeners above
        // are set.
        manager.initAvRootView(avRootView)
    }

    /**
     * 发送文本消息
     */
    @Suppress("DEPRECATION")
    fun sendTextMessage(msg: String, btn: Button?) {

        // The button stays unclickable until the send succeeds or fails. An empty msg returns
        // before the button is touched.
        if (msg.length == 0) {
            return
        }

        btn?.setClickable(false)

        ILiveHelper.getInstance().sendMessage(ILiveTextMessage(msg), object : ILiveMessageCallBack {

            // Builds a local copy of the sent text so the sender sees it in the chat. If `myInfo`
            // is null, the sender fields stay unset. The button is re-enabled and the input
            // cleared only on this path.
            override fun sendSuccess() {
                LiveLog.live("消息发送成功", "内容为: $msg")
                val msgTmp = MBCMessage()
                val usrinfo = UserFriendEventHelper.getInstance().myInfo
                if (null != usrinfo) {
                    msgTmp.setMsgSenderID(usrinfo.account)
                    msgTmp.setMsgSenderNick(usrinfo.name)
                }
                msgTmp.setMsgType(28)
                msgTmp.setContent(msg)
                msgTmp.setSelfSent(true)
                livePresenter.onNewMessage(msgTmp)
                btn?.setClickable(true)
                clearEditText()
            }

            override fun sendFailed() {
                btn?.setClickable(true)
            }
        })
    }

    fun sendBidMessage() {
    }

    /**
     * Called after a successful text send so the subclass can empty its input field.
     */
    abstract fun clearEditText()

    fun sendChangeGoodsMsg() {
    }

    /**
     * 发送进入房间消息
     */
    fun sendEnterLiveRoomMessage() {

        // When `getEnterRoomMsg` returns null because the user's own info is missing, nothing is
        // sent.
        val message = getEnterRoomMsg()

        if (message != null) {
            ILiveHelper.getInstance().sendMessage(message, object : ILiveCallBack<Any> {
                override fun onSuccess(data: Any?) {
                    // On success, the sent custom message is parsed back, marked as self-sent,
                    // given the own nickname, and passed to the presenter like a received message.
                    val parseCustomMessage = ILiveHelper.getInstance().parseCustomMessage(message)
                    parseCustomMessage.setSelfSent(true)
                    val instance = UserFriendEventHelper.getInstance()
                    val userFriend = instance.myInfo
                    parseCustomMessage.setMsgSenderNick(userFriend.name)

                    livePresenter.onNewMessage(parseCustomMessage)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LiveLog.live("进入直播间消息发送失败","module $module errCode : $errCode errMsg : $errMsg")
                }
            })
        }
    }

    /**
     * Builds a custom message whose UTF-8 JSON body has "userAction" 1793 and "actionParam"
     * holding userID, avatar and name. Any null value becomes an empty string, and the message
     * sender is set to the user's account.
     */
    private fun getEnterRoomMsg(): ILiveCustomMessage? {

        val userFriend = UserFriendEventHelper.getInstance().myInfo ?: return null

        val json = JSONObject()
        json.put("userAction",1793)

        val param = JSONObject()
        param.put("userID",userFriend.account ?: "")
        param.put("avatar",userFriend.avatar ?: "")
        param.put("name",userFriend.name ?: "")
        json.put("actionParam",param)

        val data = json.toJSONString().toByteArray(Charsets.UTF_8)

        val message = ILiveCustomMessage(data, null)
        message.setSender(userFriend.account)

        return message
    }

    fun showUserCard(user: UserFriend?,isShopOwner: Boolean) {

        val dialog = UserCardDialog(this)
        // Passes the room's `url`, which is null when no room info was parsed.
        dialog.showDialog(user, isShopOwner,liveInfo?.url)
    }

    fun showUserCard(id: String) {
        // Looks up the audience member by ID through the presenter and shows their card without
        // shop-owner status.
        val friend = livePresenter.getAudiencesByID(id)
        showUserCard(friend,false)
    }

    override fun extendCountDown(deadLine: Long) {
        // Forwards the new deadline to the product card's countdown.
        productCard.extendCountDown(deadLine)
    }

    /**
     * Formats a duration in milliseconds as hours, minutes and seconds. UTC is used so the device
     * time zone does not shift the result. For example, 3661000 gives "01:01:01", and 90000000 (25
     * hours) wraps to "01:00:00".
     */
    fun getFormatHMS(timeMillis: Long): String {

        val format = SimpleDateFormat("HH:mm:ss")

        format.timeZone = TimeZone.getTimeZone("Etc/UTC")

        return format.format(timeMillis)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the room manager after the activity resumes.
        ILiveRoomManager.getInstance().onResume()
    }


    override fun onDestroy() {
        super.onDestroy()

        LiveLog.live("ILive","onDestroy()")
        // Tears down the room manager first, then notifies the presenter.
        ILiveRoomManager.getInstance().onDestory()
        livePresenter.onActivityOnDestroy()
    }

}
