/*
 * Runs the anchor side of a live broadcast: it creates or joins the room, then sets up the chat
 * list, beauty filter, elapsed-time clock and end-of-slot warning. Room setup starts in onCreate
 * through the room manager, and only its success callback builds the presenter and starts the
 * rest. The presenter calls back through the ILiveView methods to fill the chat, update the
 * audience count, show the product card or force the live to end. Beauty levels are kept in fields
 * shared by the filter processor and the beauty dialog, and the push channel id is kept so that
 * either end path can stop the stream.
 */
package com.lordefen.guoshi.live.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.basemodule.widget.IconTextView
import com.lordefen.guoshi.live.ui.BeautyDialog
import com.lordefen.guoshi.live.ui.GoodsWebFragment
import com.hyphenate.easeui.message.MBCMessage
import com.hyphenate.easeui.utils.ILiveHelper
import com.tencent.ilivesdk.ILiveCallBack
import com.tencent.ilivesdk.ILiveSDK
import com.tencent.ilivesdk.core.ILivePushOption
import com.tencent.ilivesdk.core.ILiveRoomManager
import com.tencent.ilivesdk.data.ILivePushRes

import util.LiveLog
import util.DisplayUtil

import adapter.LiveChatAdapter
import adapter.SpacingItemDecoration

import presenter.LiveRoomPresenterIMPL

import view.ILiveView

import immodule.R

import functions.ValueConsumer

import java.util.ArrayList

/**
 * Reached through its route path; the room data, handler, chat list and presenter come from
 * LiveBaseActivity accessors.
 */
@Route(path = "/chat/LiveActivity")
class LiveActivity : LiveBaseActivity(), ILiveView {
    private lateinit var endLiveDialog: AlertDialog
    private lateinit var mBtnBeauty: IconTextView
    private lateinit var mBtnSwitch: IconTextView
    private lateinit var liveMessageAdapter: LiveChatAdapter
    private lateinit var mRlSurface: RelativeLayout
    /**
     * Created only after the room is ready, so code that may run earlier checks isInitialized
     * first.
     */
    private lateinit var beautyProcessor: com.tencent.liteav.beauty.TXCVideoPreprocessor

    /**
     * Set only when a push stream starts; while it is null, ending the live skips stopPushStream.
     */
    private var iPushId: Long? = null

    /**
     * The starting filter levels; the dialog reads them and writes them back, so they outlive each
     * dialog and are applied when initBeauty runs late.
     */
    private var beauty = 3//美颜
    private var white = 2//美白
    private var runndiness = 1//红润
    private var beautyStyle: Int = 0//美颜风格
    /**
     * Counts push retries in a row and goes back to 0 after any successful push.
     */
    private var retryTime = 0

    /**
     * Stays 0 until the room is ready, and timeRun shows 00:00:00 while it is 0.
     */
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only starts the room request; the views and presenter work wait for its callback.
        createOrRestoreRoom()
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_live
    }

    override fun initView() {
        mBtnBeauty = findViewById(R.id.live_beauty)
        mBtnBeauty.setOnClickListener { showBeautyDialog() }

        // Built once here and shown only by alertLiveEnd; it cannot be cancelled, so the anchor's
        // only way out is the button that finishes the activity.
        endLiveDialog = AlertDialog
            .Builder(this)
            .setTitle("直播已到时")
            .setMessage("您可以到直播申请页面申请下一场直播")
            .setPositiveButton(
                "下播"
            ) { _: DialogInterface, _: Int -> finish() }
            .setCancelable(false)
            .create()

        mRlSurface = findViewById(R.id.live_surface)

        mBtnSwitch = findViewById(R.id.live_switch)
        mBtnSwitch.setOnClickListener {
            // Toggles between camera ids 0 and 1: if the active id is 0 it asks for 1, and if it
            // is 1 it asks for 0.
            ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().activeCameraId)
        }
        closeButton().setOnClickListener { confirmEndLive() }


        // Opens the anchor goods page in a transparent web fragment, with the room number added as
        // the live id query value; if there is no room info, the null is written into the string
        // as it stands.
        findViewById<IconTextView>(R.id.live_shop).setOnClickListener {
            val fragment = GoodsWebFragment()
            val bundle = Bundle()
            bundle.putString(
                "url",
                "https://app.example/" + "LiveClient/live/anchor_goods.html?live_id=" + roomInfo()?.roomNum
            )
            bundle.putBoolean("transParent", true)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "")
        }
    }

    /**
     * A missing or empty room number does nothing; otherwise it must parse as an Int, or toInt
     * throws.
     */
    private fun createOrRestoreRoom() {
        val liveType = roomInfo()?.type ?: 0
        val roomOption = ILiveHelper.getInstance().anchorRoomOption

        val roomNum = roomInfo()?.roomNum ?: ""

        if (roomNum.isEmpty())
            return

        // Type 0 means this anchor creates a new room, and any other type rejoins an existing one;
        // both paths finish in createOrRestoreRoomSuccess.
        if (liveType == 0) {
            ILiveRoomManager.getInstance().createRoom(
                roomNum.toInt(),
                roomOption,
                object : ILiveCallBack<Any> {
                    override fun onSuccess(data: Any) {
                        LiveLog.live("创建房间成功", "房间号为 $roomNum")
                        createOrRestoreRoomSuccess()
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        LiveLog.live("创建房间失败", "$module|create fail $errCode $errMsg")
                        // On failure the presenter is still created, so livePresenter is set, but
                        // the chat, beauty filter, timer and warning are not started.
                        livePresenter = LiveRoomPresenterIMPL(this@LiveActivity)
                    }
                })
        } else {
            ILiveRoomManager.getInstance().joinRoom(
                roomNum.toInt(),
                roomOption,
                object : ILiveCallBack<Any> {
                    override fun onSuccess(data: Any) {
                        LiveLog.live("加入房间成功", "房间号为 $roomNum")
                        createOrRestoreRoomSuccess()
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        LiveLog.live("加入房间失败", "$module|create fail $errCode $errMsg")
                        livePresenter = LiveRoomPresenterIMPL(this@LiveActivity)
                    }
                }
            )
        }

    }

    /**
     * Runs only after the room callback succeeds. It shows the first video view, creates the
     * presenter, sets startTime for the clock and asks for the goods info.
     */
    private fun createOrRestoreRoomSuccess() {
        val videoView = avRootView.getViewByIndex(0)
        videoView.visibility = View.VISIBLE
        livePresenter = LiveRoomPresenterIMPL(this)
        startTime = System.currentTimeMillis()

        livePresenter.getGoodsInfo(roomInfo()?.goodsID ?: "")

        // The start is reported only for a newly created room, not for a rejoined one.
        if (roomInfo()?.type ?: 0 == 0)
            livePresenter.reportStartLive(roomInfo()?.roomNum ?: "")

        initData()
        initBeauty()
        // Starts the one-second clock, which then posts itself again for as long as the handler
        // runs it.
        liveHandler().post(timeRun)

        LiveLog.live("直播结束时间", roomInfo()?.endTime.toString())
        roomInfo()?.let {
            // endTime is in seconds and is turned into ms, and the warning fires 15 minutes before
            // it. For example, with the end one hour away, the delay is 3,600,000 − 900,000 =
            // 2,700,000 ms. With less than 15 minutes left the delay is negative, and Handler runs
            // it at once.
            val widowEnd: Long = it.endTime * 1000 - System.currentTimeMillis() - 15 * 60 * 1000
            LiveLog.live("直播剩余时间", widowEnd.toString())
            liveHandler().postDelayed({
                AlertDialog.Builder(this@LiveActivity).setTitle("直播时间提醒")
                    .setMessage("直播时间剩余15:00,到时则自动下播,请您抓紧时间")
                    .setPositiveButton("继续直播") { dialog, _ -> dialog.dismiss() }.create().show()

            }, widowEnd)
        }
    }

    /**
     * Passes the room's starting audience list, which may be null, to the presenter.
     */
    override fun initData() {
        livePresenter.addAudiences(roomInfo()?.audiences)
    }

    /**
     * Called by the presenter with the message list it owns. The adapter built here must exist
     * before notifyNewMessage runs.
     */
    override fun initChat(messages: ArrayList<MBCMessage>) {
        liveMessageAdapter = LiveChatAdapter(this, messages)
        chatList().layoutManager = LinearLayoutManager(this)
        chatList().adapter = liveMessageAdapter
        chatList().addItemDecoration(
            SpacingItemDecoration(
                DisplayUtil.dp2px(
                    this,
                    4f
                )
            )
        )


    }

    //美颜
    private fun initBeauty() {
        // Applies the current field values, so any changes made in the dialog before the room was
        // ready take effect here.
        beautyProcessor = com.tencent.liteav.beauty.TXCVideoPreprocessor(this, false)
        beautyProcessor.setBeautyStyle(beautyStyle)
        beautyProcessor.setBeautyLevel(beauty)
        beautyProcessor.setWhitenessLevel(white)
        beautyProcessor.setRuddyLevel(runndiness)

        ILiveSDK
            .getInstance()
            .avVideoCtrl
            .setAfterPreviewListener { videoFrame ->
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    beautyProcessor.processFrame(
                        videoFrame.data,
                        videoFrame.width,
                        videoFrame.height,
                        videoFrame.rotate,
                        videoFrame.videoFormat,
                        videoFrame.videoFormat
                    )
                }
            }
    }

    /**
     * Pushes HLS on a channel named after the room number; the record id is the numeric room
     * number, or 0 if there is none, and no record file is written.
     */
    private fun setLivePush() {
        val optionPush = ILivePushOption()
            .encode(ILivePushOption.Encode.HLS)
            .channelName(roomInfo()?.roomNum)
        optionPush.setRecordId(roomInfo()?.roomNum?.toInt() ?: 0) //设置录制信息
        optionPush.setRecordFileType(ILivePushOption.RecordFileType.NONE)



        ILiveRoomManager.getInstance().startPushStream(
            optionPush,
            object : ILiveCallBack<ILivePushRes> {
                override fun onSuccess(data: ILivePushRes?) {
                    // Keeps the channel id for stopPushStream, and each pushed URL is handed to
                    // the presenter with the room number.
                    iPushId = data?.getChnlId()
                    retryTime = 0
                    LiveLog.live("PUSH_DBG", "startPush->success id: " + data?.getChnlId())
                    data?.urls?.forEach {
                        LiveLog.live("PUSH_DBG", "type:" + it.encode + ", " + it.rateType + ":" + it.url)
                        livePresenter.setUrl(
                            roomInfo()?.roomNum ?: "", it.url
                        )
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LiveLog.live("PUSH_DBG", "startPush->failed:$module|$errCode|$errMsg")

                    // Each failure waits 3 s and tries again; once retryTime reaches 13 it stops,
                    // which gives 14 attempts in all.
                    if (retryTime == 13) {
                        return
                    }
                    try {
                        Thread.sleep(3000)
                    } catch (ex: Exception) {
                        LiveLog.live(
                            "推流重试异常",
                            ex.toString()
                        )
                    }
                    retryTime++
                    setLivePush()
                }
            })
    }

    /**
     * Increments the count kept in the base class and then shows the new total.
     */
    override fun onNewAudienceEnter(position: Int) {
        setAudienceCount(audienceCount() + 1)
        audienceCountView().text = audienceCount().toString()
    }

    override fun onAudienceQuit(position: Int) {

    }

    override fun onGetGoodsInfoSuccess() {

    }

    override fun onGetGoodsInfoFailed() {

    }

    override fun changeProductInfo() {
        productCard().visibility = View.VISIBLE
        // The cast assumes livePresenter is always the LiveRoomPresenterIMPL that this activity
        // creates.
        productCard().showAsAnchor((livePresenter as LiveRoomPresenterIMPL).getAuctionInfo())
    }


    /**
     * The dialog opens with the current levels and style. Each change is stored in the fields and,
     * once the processor exists, also applied at once to live frames.
     */
    private fun showBeautyDialog() {
        val beautyDialog = BeautyDialog(this)
        beautyDialog.setBeautyProgress(beauty, white, runndiness)
        beautyDialog.setBeautyStyle(beautyStyle)
        beautyDialog.setOnDismissListener {
            mRlSurface.animate().setDuration(300).alpha(1f).start()
            beautyDialog.dispose()
        }

        beautyDialog.subscribeBeauty(ValueConsumer {
            if (::beautyProcessor.isInitialized) beautyProcessor.setBeautyLevel(it)
            beauty = it
        }).subscribeRuddiness(ValueConsumer {
            if (::beautyProcessor.isInitialized) beautyProcessor.setRuddyLevel(it)
            runndiness = it
        }).subscribeWhite(ValueConsumer {
            if (::beautyProcessor.isInitialized) beautyProcessor.setWhitenessLevel(it)
            white = it
        }).subscribeBeautyStyle(ValueConsumer {
            if (::beautyProcessor.isInitialized) beautyProcessor.setBeautyStyle(it)
            beautyStyle = it
        }).showDialog()
        // The video surface fades out while the dialog is open, and the dismiss listener fades it
        // back in.
        mRlSurface.animate().setDuration(300).alpha(0f).start()
    }

    /**
     * 确认下播
     */
    private fun confirmEndLive() {
        val dialog =
            AlertDialog.Builder(this@LiveActivity)
                .setTitle("退出直播间")
                .setMessage("下播后您将无法再进入该直播间,确定下播吗？")
                .setPositiveButton("下播") { _, _ -> endLive() }
                .setNegativeButton("继续直播") { dialog, _ -> dialog.dismiss() }.create()
        // The positive button can only be fetched once the dialog has been shown, so it is
        // recoloured in the show listener.
        dialog.setOnShowListener { _ ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(applicationContext.resources.getColor(R.color.them_color))
        }
        dialog.show()
    }


    /**
     * The end is reported whether quitRoom succeeds or fails. The push is stopped only if a
     * channel id was recorded.
     */
    private fun endLive() {
        ILiveRoomManager.getInstance().quitRoom(true, object : ILiveCallBack<Any> {
            override fun onSuccess(data: Any?) {
                livePresenter.reportEndLive(roomInfo()?.roomNum ?: "", "直播间已关闭")
                LiveLog.live("主播退出直播间成功", "$data")
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LiveLog.live(
                    "主播退出直播间失败",
                    "module $module errCode $errCode errMsg $errMsg"
                )
                livePresenter.reportEndLive(roomInfo()?.roomNum ?: "", "直播间已关闭")
            }
        })
        iPushId?.let {
            ILiveRoomManager.getInstance().stopPushStream(it, object : ILiveCallBack<Any> {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
        }
        // Finishes straight away instead of waiting for the quit or stop callbacks.
        finish()
    }


    override fun onBackPressed() {
        confirmEndLive()
    }

    override fun showBidFailed(msg: String) {

    }


    override fun notifyNewMessage(position: Int, isSelfSend: Boolean) {
        liveMessageAdapter.notifyItemInserted(position)
        chatList().scrollToPosition(position)
    }

    override fun clearEditText() {

    }

    override fun showLiveEnd() {

    }

    /**
     * Used when the presenter ends the live. Like endLive, it quits and reports, but it shows the
     * non-cancellable dialog instead of finishing.
     */
    override fun alertLiveEnd() {
        ILiveRoomManager.getInstance().quitRoom(true, object : ILiveCallBack<Any> {
            override fun onSuccess(data: Any?) {
                livePresenter.reportEndLive(roomInfo()?.roomNum ?: "", "直播间已关闭")
                LiveLog.live("主播退出直播间成功", "$data")
                // Stops the dialog being shown a second time if this path runs more than once.
                if (!endLiveDialog.isShowing)
                    endLiveDialog.show()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LiveLog.live(
                    "主播退出直播间失败",
                    "module $module errCode $errCode errMsg $errMsg"
                )
                livePresenter.reportEndLive(roomInfo()?.roomNum ?: "", "直播间已关闭")
                if (!endLiveDialog.isShowing)
                    endLiveDialog.show()
            }
        })
        iPushId?.let {
            ILiveRoomManager.getInstance().stopPushStream(it, object : ILiveCallBack<Any> {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
        }
    }

    /**
     * Shows the time since startTime; for example, after 3,723,000 ms it formats 3,723,000 through
     * getFormatHMS.
     */
    private val timeRun = object : Runnable {
        override fun run() {
            val x = System.currentTimeMillis()
            val t = x - startTime
            findViewById<TextView>(R.id.live_time).text =
                if (startTime == 0L) "00:00:00" else getFormatHMS(t)
            // Posts itself again every 1000 ms, so one post starts a clock that keeps ticking.
            liveHandler().postDelayed(this, 1000)
        }
    }
}
