/*
 * Audience-side live room screen: it plays the anchor's stream with TXLivePlayer in avRootView,
 * joins the chat room through LiveAudiencePresenter, and shows chat, likes, follow, shop and
 * auction bidding. The presenter drives the screen through the LiveAudienceView callbacks here,
 * such as enterRoomSuccess/enterRoomFailed, notifyNewMessage and the auction changes. onCreate
 * wires the keyboard listener and then joinRoom, and both rely on the lateinit views that initView
 * assigns. Like taps are counted in the presenter and reported in batches by mHandler. Leaving the
 * room shares one teardown, quitRoom, guarded by hasQuitRoom.
 */
package com.lordefen.livemodule.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.commonbase.widget.IconTextView
import app.price.LiveChatHelper
import com.lordefen.livemodule.R
import com.lordefen.livemodule.bean.GoodsData
import app.live.audience.LiveAudiencePresenter
import com.lordefen.livemodule.ui.BottomBidDialog
import com.lordefen.livemodule.ui.MBCEditText
import app.live.dialog.BottomProductDialog as ProductBottomDialog
import com.lordefen.livemodule.ui.ScrollerLayout
import app.liveroom.ui.AudienceView as LiveAudienceView
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

import io.reactivex.disposables.Disposable

import praise.PraiseView

import app.log.liveLogger
import app.net.ServerUrls
import ui.DensityUtil
import ui.NavigationStateListener

/**
 * Registers the screen with ARouter under this path; it is open and reports itself as the audience
 * side through isAnchor.
 */
@Route(path = "/live/audience")
open class LiveRoomActivity : LiveBaseActivity<LiveAudienceView, LiveAudiencePresenter>(), LiveAudienceView {

    override fun isAnchor(): Boolean = false

    /**
     * Handles the delayed message posted by postAddPraise and reports only the taps made since the
     * last report, as a difference within the current block of 20.
     */
    private val mHandler: Handler by lazy {
        Handler(Handler.Callback {
            // Worked example: praiseClickCount 7 and lastReportCount 3 give clickCount 7, so 4 is
            // reported and lastReportCount becomes 7.
            val clickCount = livePresenter.praiseClickCount % 20
            val count: Int
            if (livePresenter.lastReportCount != 20) {
                val lastCount = livePresenter.lastReportCount
                livePresenter.lastReportCount = clickCount
                count = clickCount - lastCount
            } else {
                livePresenter.lastReportCount = clickCount
                count = livePresenter.lastReportCount
            }
            livePresenter.reportPraise(count)
            true
        })
    }
    /**
     * Set by the first quitRoom so that later calls do nothing.
     */
    private var hasQuitRoom = false
    private lateinit var mIvAvatar: ImageView
    private var anchorStateDisposable: Disposable? = null
    private lateinit var mRlBottomInput: RelativeLayout
    private lateinit var mRlSurface: ScrollerLayout
    private var isKeyBoardShow = false
    /**
     * Updated by the chat scroll listener; notifyNewMessage auto-scrolls only while this is true.
     */
    private var isInBottom = true
    private lateinit var mEdMsg: MBCEditText
    private lateinit var mLivePlayer: TXLivePlayer
    /**
     * Only the first failed chat join shows the retry button; later failures just change its text.
     */
    private var isFirstRetry = true
    private lateinit var mBtnSend: Button
    private lateinit var mBtnRetryJoinChat: Button
    private lateinit var mTvFocus: TextView
    private lateinit var mInputMask: View
    /**
     * Filled in by the navigation bar callback in onCreate and subtracted from the keyboard height
     * in initKeyBoardListener.
     */
    private var navigationBarHeight = 0
    private var bottomBidDialog: BottomBidDialog? = null
    private val mTvPriseCount by lazy { findViewById<TextView>(R.id.mTvPriseCount) }
    private val live_praise by lazy { findViewById<View>(R.id.live_praise) }
    private val praise_container by lazy { findViewById<PraiseView>(R.id.praise_container) }
    private val back by lazy { findViewById<View>(R.id.back) }
    private val btn_container by lazy { findViewById<View>(R.id.btn_container) }
    override fun initLayoutId(): Int = R.layout.activity_live_room

    override fun onPraiseChanged() {
        // The number shown is the presenter's display count plus the local taps not yet merged
        // into it.
        mTvPriseCount.text = (livePresenter.praiseShowCount + livePresenter.praiseClickCount).toString()
    }

    override fun initPresenter() {
        livePresenter = LiveAudiencePresenter()
        livePresenter.attachView(this)
        // A missing "data" extra is passed on as an empty string.
        livePresenter.initLiveInfo(intent.getStringExtra("data") ?: "")
    }

    override fun initView() {
        mInputMask = findViewById(R.id.input_mask)
        live_praise.setOnClickListener { postAddPraise() }
        mInputMask.setOnClickListener {
            hideKeyboard()
        }

        mIvAvatar = findViewById(R.id.live_avatar)
        mRlBottomInput = findViewById(R.id.bottom_input)
        mTvFocus = findViewById(R.id.live_tv_focus)
        mTvFocus.setOnClickListener {
            //点击关注
            livePresenter.focusMaster()
        }

        mRlSurface = findViewById(R.id.live_surface)
        mBtnRetryJoinChat = findViewById(R.id.btn_retry_join_chat)
        mBtnRetryJoinChat.setOnClickListener {
            mBtnRetryJoinChat.text = getString(R.string.retry_join_chat_tips)
            livePresenter.joinLive()
        }
        // The scroller reports its hidden state, which is stored in isAudienceLayoutHide.
        mRlSurface.setOnHideListener {
            isAudienceLayoutHide = it
        }
        productCard.setBidListener {
            // A new dialog is built only when the presenter has a bid price other than -1.
            // Otherwise the last dialog, if any, is shown again, and nothing appears if none was
            // ever built.
            if (livePresenter.getBidPrice() != -1F) {
                bottomBidDialog = BottomBidDialog.newInstance(livePresenter.auctionInfo, livePresenter.getBidPrice(), false)
            }
            bottomBidDialog?.show(supportFragmentManager, "")
        }
        findViewById<View>(R.id.room_num_container)
        mEdMsg = findViewById(R.id.ed_send)
        mBtnSend = findViewById(R.id.btn_send)
        mIvAvatar.setOnClickListener {
            showUserCard(livePresenter.liveInfo?.anchor, true)
        }
        mRlBottomBar.setOnClickListener {
            showKeyboard()
        }
        mRlSurface.setOnClickListener {
            hideKeyboard()
            // The status text is shown when playback has stopped on the disconnect event, so a tap
            // on the surface restarts the stream.
            if (mTvLiveStatus.visibility == View.VISIBLE) {
                liveLogger.i("重新开始拉流", livePresenter.liveInfo?.liveURL
                        ?: "")
                mLivePlayer.startPlay(livePresenter.liveInfo?.liveURL, 0)
                mTvLiveStatus.visibility = View.GONE
            }
        }
        mBtnSend.setOnClickListener {
            val sendMessage = mEdMsg.text.toString()
            if (sendMessage.isEmpty()) {
                return@setOnClickListener
            }
            // Stays unclickable until the presenter calls resumeBtnStatus, so repeated taps cannot
            // send the same text twice.
            mBtnSend.isClickable = false
            livePresenter.sendTextMessage(sendMessage)
        }
        findViewById<IconTextView>(R.id.live_shop).setOnClickListener {
            val shopFragment = ProductBottomDialog()
            val bundle = Bundle()
            // The shop page is loaded inside the dialog, with the room number as live_id.
            bundle.putString("url", ServerUrls.getUNSTABLE_MAIN() + "/LiveClient/live/live_goods.html?live_id=" + livePresenter.liveInfo?.roomNum)
            bundle.putBoolean("transParent", true)
            shopFragment.arguments = bundle
            shopFragment.show(supportFragmentManager, "")
        }
        back.setOnClickListener {
            // Teardown runs before finish; the later quitRoom call from onDestroy is then skipped.
            quitRoom()
            finish()
        }
        mRvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastView = recyclerView.layoutManager?.getChildAt((recyclerView.layoutManager?.childCount
                        ?: 0) - 1)
                // With no visible child the method returns, and isInBottom keeps its old value.
                val height = lastView?.bottom?.toFloat() ?: return
                val total = recyclerView.height.toFloat() - DensityUtil.dp2px(4f)

                val lastPosition = if (lastView != null) recyclerView.layoutManager?.getPosition(lastView)
                        ?: 0 else 0
                // The list counts as at the bottom when the last child's bottom lies within a
                // quarter of its height of the list height minus 4dp, and that child is the last
                // adapter item. Example: a list 1000 px high with 12 px for 4dp gives 988; a
                // bottom of 1000 on an 80 px row differs by 12, which is under 20.
                isInBottom = Math.abs(total - height) < (lastView?.height
                        ?: 0) / 4 && lastPosition == recyclerView.layoutManager?.itemCount?.minus(1)
                super.onScrolled(recyclerView, dx, dy)
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Pauses the like animation while the screen is not in front and resumes it in onResume.
        praise_container.setShowing(false)
    }

    override fun onResume() {
        super.onResume()
        hideSoftWare()
        praise_container.setShowing(true)
    }

    private fun hideKeyboard() {
        hideSoftWare()
        // Undoes the upward scroll applied by the keyboard listener, then swaps the input bar back
        // for the bottom bar.
        mRlSurface.scrollTo(0, 0)
        mRlBottomBar.visibility = View.VISIBLE
        btn_container.visibility = View.VISIBLE
        mRlBottomInput.visibility = View.INVISIBLE
        mInputMask.visibility = View.GONE
    }

    private fun postAddPraise() {
        // Removing the pending message first means the report fires 2 seconds after the last tap,
        // so a burst of taps becomes one report.
        mHandler.removeMessages(100)
        mHandler.sendEmptyMessageDelayed(100, 2000L)
        praise_container.addSinglePraise()
        livePresenter.praiseClickCount = livePresenter.praiseClickCount + 1
    }

    private fun hideSoftWare() {
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(mRlBottomInput.windowToken, 0)
        // The flag is cleared 300 ms later, so the layout listener stops treating a zero height as
        // a keyboard to close.
        handle.postDelayed({
            isKeyBoardShow = false
        }, 300)
    }

    override fun onBackPressed() {
        quitRoom()
        super.onBackPressed()
    }

    private fun hideRetryJoinChatButton() {
        findViewById<IconTextView>(R.id.icon_comment).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
        findViewById<View>(R.id.under_line).visibility = View.VISIBLE
        mBtnRetryJoinChat.visibility = View.GONE
    }

    override fun showLiveEnd() {
        toast("主播已下播")
        quitRoom()
        finish()
    }

    override fun enterRoomFailed() {
        if (isFirstRetry) {
            // The room badge is also faded on the first failure, as it is on success.
            hideSymbolDelay()
            mBtnRetryJoinChat.text = getString(R.string.join_avchatroom_failed_tips)
            isFirstRetry = false
            showRetryJoinChatButton()
        } else {
            mBtnRetryJoinChat.text = getString(R.string.join_avchatroom_failed_again_tips)
        }
    }

    override fun enterRoomSuccess() {
        hideRetryJoinChatButton()
        // After the join, the presenter reports the entry, loads the goods for the room, fills the
        // header and announces the viewer, in that order.
        livePresenter.reportEnterLive(livePresenter.liveInfo?.roomNum ?: "")
        livePresenter.getGoodsInfo(livePresenter.liveInfo?.goodsID ?: "")
        initData()
        livePresenter.sendEnterLiveRoomMessage()
        hideSymbolDelay()
    }

    override fun initData() {
        val audiences = livePresenter.liveInfo?.audiences
        findViewById<TextView>(R.id.live_shop_name).text = livePresenter.liveInfo?.anchor?.name ?: ""
        livePresenter.addAudiences(audiences)
        val favorite = livePresenter.liveInfo?.isFavorite
        favorite?.let {
            // Only a value of 1 hides the follow button; null or any other value leaves it
            // visible.
            if (it == 1) {
                mTvFocus.visibility = View.GONE
            }
        }
    }

    override fun focusSuccess() {
        mTvFocus.visibility = View.GONE
    }

    private fun showRetryJoinChatButton() {
        findViewById<IconTextView>(R.id.icon_comment).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_comment).visibility = View.INVISIBLE
        findViewById<View>(R.id.under_line).visibility = View.INVISIBLE
        mBtnRetryJoinChat.visibility = View.VISIBLE
    }

    private fun showKeyboard() {
        mRlBottomBar.visibility = View.INVISIBLE
        btn_container.visibility = View.INVISIBLE
        mRlBottomInput.visibility = View.VISIBLE
        mInputMask.visibility = View.VISIBLE
        showSoftWare()
    }

    override fun resumeBtnStatus() {
        mBtnSend.isClickable = true
    }

    override fun notifyNewMessage(position: Int, isSelfSend: Boolean) {
        liveMessageAdapter.notifyItemInserted(position)
        // The list scrolls to the new message only for the user's own message or when the user is
        // already at the bottom, so reading older messages is not interrupted.
        if (isSelfSend || isInBottom)
            mRvChat.scrollToPosition(position)
    }

    override fun notifyAuctionChange(price: Float, isSelf: Boolean) {
        bottomBidDialog?.notifyAuctionChange(price, isSelf)
        // Any running SVGA animation is stopped whenever the auction changes.
        svgaPlayer.stopAnimation()
    }

    override fun clearEditText() {
        mEdMsg.setText("")
    }

    /**
     * A count of 0 adds no animation.
     */
    override fun addPraise(count: Int) {
        if (count != 0) {
            praise_container.addPraises(count)
        }
    }

    override fun changeAuctionInfo() {
        productCard.visibility = View.VISIBLE
        productCard.showAsAudience(livePresenter.auctionInfo)
        bottomBidDialog?.changeAuction(livePresenter.auctionInfo)
        svgaPlayer.stopAnimation()
    }

    override fun showAuctionResult(data: GoodsData?) {
        super.showAuctionResult(data)
        bottomBidDialog?.dismiss()
    }

    override fun showBidFailed(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        bottomBidDialog?.notifyBidFailed()
    }

    override fun changeProductInfo() {
        productCard.visibility = View.VISIBLE
        productCard.showAsAudience(livePresenter.auctionInfo)
        bottomBidDialog?.dismiss()
    }

    /**
     * Runs from back, onBackPressed, showLiveEnd and again from onDestroy after finish; only the
     * first call takes effect.
     */
    private fun quitRoom() {
        if (hasQuitRoom) {
            return
        }
        hasQuitRoom = true
        // Player, view and subscription are released even without a room number. Quitting the chat
        // room and reporting the exit happen only when the room number is non-empty.
        mLivePlayer.stopPlay(true)
        avRootView.onDestroy()
        anchorStateDisposable?.dispose()
        mRlSurface.release()
        if (livePresenter.liveInfo?.roomNum.isNullOrEmpty()) {
            return
        }
        LiveChatHelper.getInstance().quitAVChatRoom(livePresenter.liveInfo?.roomNum ?: "", null)
        livePresenter.reportQuitLive(livePresenter.liveInfo?.roomNum ?: "")
    }

    // 5 秒后淡出房间标识
    private fun hideSymbolDelay() {
        handle.postDelayed({
            val v = findViewById<View>(R.id.symbol_container)
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 300
            // fillAfter keeps the badge transparent after the 300 ms fade, while the view stays in
            // the layout.
            animation.fillAfter = true
            v.startAnimation(animation)
        }, 5000)
    }

    private fun initKeyBoardListener() {
        mRlBottomInput.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val rect = Rect()
            mRlSurface.getLocalVisibleRect(rect)
            // The window's visible frame replaces whatever getLocalVisibleRect wrote into rect.
            mRlBottomInput.getWindowVisibleDisplayFrame(rect)
            val rootView = mRlBottomInput.rootView
            // The height covered by the keyboard is the root height minus the visible bottom minus
            // the navigation bar. Example: root 2340, frame bottom 1400 and bar 126 give 814,
            // which is over 200, so the surface scrolls up by 814. Values from 1 to 200 change
            // nothing.
            val rootInvisibleHeight = rootView.height - rect.bottom - navigationBarHeight
            val len = rootInvisibleHeight
            // A zero height closes the input only after showSoftWare's delayed flag is set, so
            // layouts in the first 500 ms after opening are ignored.
            if (len == 0 && isKeyBoardShow) {
                hideKeyboard()
            } else if (rootInvisibleHeight > 200) {
                mRlSurface.scrollTo(0, rootInvisibleHeight)
            }
        }
    }

    private fun initPlayListener() {
        mLivePlayer.setPlayListener(object : ITXLivePlayListener {
            override fun onNetStatus(status: Bundle?) {
            }

            override fun onPlayEvent(event: Int, param: Bundle?) {
                // Event -2301 stops the player and shows the disconnect text, which enables
                // tap-to-retry on the surface. Event 1007 hides that text again.
                if (event == -2301) {
                    mLivePlayer.stopPlay(true)
                    mTvLiveStatus.text = getString(R.string.live_text_anchor_disconnect)
                    mTvLiveStatus.visibility = View.VISIBLE
                } else if (event == 1007) {
                    mTvLiveStatus.visibility = View.GONE
                }
            }
        })
    }

    private fun joinRoom() {
        liveLogger.i("进入直播间", " 房间号为 ：${livePresenter.liveInfo?.roomNum}")
        // The player is created before the room check, so the lateinit is always set for quitRoom
        // and the surface tap.
        mLivePlayer = TXLivePlayer(this)
        // Without a room number the player plays nothing and the chat room is not joined.
        if (livePresenter.liveInfo?.roomNum.isNullOrEmpty()) {
            return
        }
        mLivePlayer.setPlayerView(avRootView)
        val config = TXLivePlayConfig()
        config.setAutoAdjustCacheTime(true)
        config.setMinAutoAdjustCacheTime(1f)
        // With the minimum and maximum both set to 1, the auto-adjusted cache time stays fixed at
        // that value.
        config.setMaxAutoAdjustCacheTime(1f)
        mLivePlayer.setConfig(config)
        initPlayListener()
        val liveURL = livePresenter.liveInfo?.liveURL
        liveLogger.i("拉流地址为", liveURL ?: "")
        mLivePlayer.startPlay(liveURL, 0)
        livePresenter.joinLive()
    }

    // 显示软键盘
    private fun showSoftWare() {
        // The resize mode lets the window shrink for the keyboard, which the layout listener on
        // the input bar then measures.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The edit box takes focus first because the soft input is shown for that view.
        mEdMsg.requestFocus()
        imm.showSoftInput(mEdMsg, 0)
        handle.postDelayed({
            isKeyBoardShow = true
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initKeyBoardListener()
        joinRoom()
        // The navigation bar height is saved for the keyboard calculation and padded under the
        // surface, so the content is not drawn beneath the bar.
        DensityUtil.isNavigationBarExist(this, object : NavigationStateListener {
            override fun onNavigationState(isShown: Boolean, barHeight: Int) {
                navigationBarHeight = barHeight
                mRlSurface.setPadding(0, 0, 0, barHeight)
            }
        })
    }

    override fun onDestroy() {
        // Runs teardown in case the screen is destroyed without going through back or live end;
        // after an earlier quitRoom it does nothing.
        quitRoom()
        super.onDestroy()
    }
}
