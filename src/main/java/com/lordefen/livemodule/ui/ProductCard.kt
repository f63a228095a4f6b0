/*
 * Builds a draggable product card for a live stream and shows one product's sale or auction state.
 * Its views are built in code in the constructor, and showAsAudience or showAsAnchor rebinds them
 * from an AuctionInfo. That rebind first stops the countdown thread, the subscriptions and any
 * pending start task left from the last binding, then sends the card to one apply method by type.
 * A queued auction posts AuctionWaitingTask to switch itself to auctioning at its start time.
 * Auctioning starts a background thread that counts the shared time field down, posts text and
 * callbacks to the main thread, and reports the end through the listeners set from outside.
 */
package com.lordefen.livemodule.ui

import com.bumptech.glide.Glide
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.live.LiveTab
import app.price.R
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.livemodule.livebean.AuctionInfo
import io.reactivex.disposables.Disposable
import picker.PickerUtils
import ui.DensityUtil

/**
 * 商品卡
 */
class ProductCard : RelativeLayout {
    /**
     * Starts from whether auctionTimes is non-zero, then follows the bid-count subscription; the
     * 15-second reminder in the countdown fires only while this is true.
     */
    private var isBid = false //当前人是否参与过竞拍
    private var mBtn: Button
    private var mBtnClickListener: (() -> Unit)? = null
    private var mAuctionEndListener: (() -> Unit)? = null
    private var mImage: ImageView
    private var mTvPrice: TextView
    private var mCountDownListener: (() -> Unit)? = null
    private var mEndAuctionListener: ((Long) -> Unit)? = null
    /**
     * Held so that a rebind or detach can remove the pending start before it runs.
     */
    private var auctionWaitingTask: AuctionWaitingTask? = null
    private var auctionIcon: IconTextView
    var dispose: Disposable? = null
    var timesDispose: Disposable? = null
    var boundary: IntArray? = null
    /**
     * Must be set by the caller before dragging; at 0 the lower drag limit is negative and every
     * move is refused.
     */
    var screenHeight: Int = 0

    /**
     * Only the most recent countdown thread is kept here; interrupting it is how rebinds,
     * extensions and detach stop the count.
     */
    private var thread: Thread? = null
    /**
     * Bound to the main looper so the countdown thread can post text changes and listener calls to
     * the UI thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    private var mRlContainer: RelativeLayout
    private var countDownShadow: View
    private var countDown: TextView

    /**
     * Finger y in this view's own coordinates, taken on ACTION_DOWN and shared by the intercept
     * and touch handlers.
     */
    private var startY = 0f

    /**
     * Milliseconds left in the auction, written on the UI thread and read and decremented by the
     * countdown thread.
     */
    private var time: Long = 9000

    companion object {
        const val TYPE_BUY_NOW = 0//直播进行中的一口价
        const val TYPE_SOLD_OUT = 1//已售出
        const val TYPE_PRE_AUCTION = 2//排队中的拍卖
        const val TYPE_AUCTIONING = 3//竞拍中的拍卖
        const val TYPE_AUCTION_DONE = 4//竞拍成功
        const val TYPE_AUCTION_FAILED = 5//流拍
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * The live_type attribute only picks the container height; the shown state later comes from
     * AuctionInfo.type. A missing attribute reads as 0, which is TYPE_BUY_NOW.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.ProductCard)

        val type = array?.getInteger(R.styleable.ProductCard_live_type, 0)
        array?.recycle()

        mBtn = Button(context)
        // Fixed ids 1, 2, 4 and 5 let the RelativeLayout rules below refer to the button, image,
        // icon and container.
        mBtn.id = 1
        mBtn.textSize = 13f
        mBtn.visibility = View.GONE
        mBtn.setTextColor(ContextCompat.getColor(context!!, R.color.live_send_text_btn_color))
        mBtn.setPadding(0, 0, 0, 0)
        val btnLL = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(38))
        btnLL.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)

        mImage = ImageView(context)
        mImage.scaleType = ImageView.ScaleType.CENTER_CROP
        mImage.id = 2
        val imageLL = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80))
        imageLL.addRule(RelativeLayout.ABOVE, mBtn.id)

        setWillNotDraw(true)
        mRlContainer = RelativeLayout(context)
        mRlContainer.id = 5
        // 一口价类型的容器还要放下按钮的高度
        val containerLL = if (type != TYPE_BUY_NOW) {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80))
        } else {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(118))
        }
        // For buy-now the 118dp height is the 80dp image plus the 38dp button, which both stack at
        // the bottom.
        containerLL.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        containerLL.leftMargin = DensityUtil.dp2px(5)
        containerLL.rightMargin = DensityUtil.dp2px(5)
        containerLL.bottomMargin = DensityUtil.dp2px(6)
        containerLL.topMargin = DensityUtil.dp2px(7)

        countDown = TextView(context)
        countDown.textSize = 11f
        countDown.setTextColor(ContextCompat.getColor(context, R.color.white))
        auctionIcon = IconTextView(context)
        val icon = context.getString(R.string.live_icon_auction)
        auctionIcon.id = 4
        auctionIcon.text = "$icon "
        auctionIcon.textSize = 11f
        auctionIcon.setTextColor(ContextCompat.getColor(context, R.color.white))
        val iconLL = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_BOTTOM, mImage.id)
            leftMargin = PickerUtils.dp2px(context, 12.5f)
            bottomMargin = DensityUtil.dp2px(2)
        }
        val downLL = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_BOTTOM, mImage.id)
            addRule(RelativeLayout.RIGHT_OF, auctionIcon.id)
            bottomMargin = DensityUtil.dp2px(2)
        }


        // A 15dp strip along the image's bottom edge, behind the icon and countdown text.
        countDownShadow = View(context)
        countDownShadow.background = ContextCompat.getDrawable(context, R.drawable.live_count_down_bg)
        val shadowLL = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(15)).apply {
            addRule(ALIGN_BOTTOM, mImage.id)
        }

        // Children are added in drawing order, so the shadow goes in before the countdown and icon
        // that sit over it.
        mRlContainer.addView(mBtn, btnLL)
        mRlContainer.addView(mImage, imageLL)
        mRlContainer.addView(countDownShadow, shadowLL)
        mRlContainer.addView(countDown, downLL)
        mRlContainer.addView(auctionIcon, iconLL)
        addView(mRlContainer, containerLL)

        mTvPrice = TextView(context)
        mTvPrice.gravity = Gravity.CENTER
        mTvPrice.setTextColor(ContextCompat.getColor(context, R.color.live_trans_shop_start))
        mTvPrice.textSize = 15f
        val priceLL = LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        // The price floats above the container, centred, outside the image area.
        priceLL.addRule(ABOVE, mRlContainer.id)
        priceLL.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        addView(mTvPrice, priceLL)
    }

    /**
     * 作为观众查看，区分按钮样式跟行为区分状态
     */
    fun showAsAudience(auctionInfo: AuctionInfo) {
        // The button starts GONE, so only the audience path shows it; the apply methods set its
        // text, colour and clickability only when isAudience is true.
        mBtn.visibility = View.VISIBLE
        // Stops any countdown, subscriptions and pending start from a previous binding before this card is reused.
        thread?.interrupt()
        dispose?.dispose()
        timesDispose?.dispose()
        auctionWaitingTask?.let { removeCallbacks(it) }
        Glide.with(context).load(auctionInfo.imageUrl).into(mImage)
        mImage.setOnClickListener { }
        mTvPrice.text = "￥ ${String.format("%.2f", auctionInfo.price)}"
        // A type outside 0 to 5 matches no branch, so the views keep whatever the last binding
        // left.
        when (auctionInfo.type) {
            TYPE_BUY_NOW -> applyBuyNow(auctionInfo, true)
            TYPE_SOLD_OUT -> applySoldOut(auctionInfo, true)
            TYPE_PRE_AUCTION -> applyPreAuction(auctionInfo, true)
            TYPE_AUCTIONING -> applyAuctioning(auctionInfo, true)
            TYPE_AUCTION_DONE -> applyAuctionDone(auctionInfo, true)
            TYPE_AUCTION_FAILED -> applyAuctionFailed(true)
        }
    }

    /**
     * 作为主播查看，区分样式行为
     */
    fun showAsAnchor(auctionInfo: AuctionInfo) {
        // Anchors never see the button, so the apply methods below change only the icon, countdown
        // and shadow for them.
        mBtn.visibility = View.GONE
        thread?.interrupt()
        dispose?.dispose()
        timesDispose?.dispose()
        auctionWaitingTask?.let { removeCallbacks(it) }
        mTvPrice.text = "￥ ${String.format("%.2f", auctionInfo.price)}"
        Glide.with(context).load(auctionInfo.imageUrl).into(mImage)
        mImage.setOnClickListener { }
        when (auctionInfo.type) {
            TYPE_BUY_NOW -> applyBuyNow(auctionInfo, false)
            TYPE_SOLD_OUT -> applySoldOut(auctionInfo, false)
            TYPE_PRE_AUCTION -> applyPreAuction(auctionInfo, false)
            TYPE_AUCTIONING -> applyAuctioning(auctionInfo, false)
            TYPE_AUCTION_DONE -> applyAuctionDone(auctionInfo, false)
            TYPE_AUCTION_FAILED -> applyAuctionFailed(false)
        }
    }

    private fun applyBuyNow(auctionInfo: AuctionInfo, isAudience: Boolean) {
        auctionIcon.visibility = View.INVISIBLE
        countDown.visibility = View.INVISIBLE
        countDownShadow.visibility = View.INVISIBLE

        if (isAudience) {
            mBtn.text = "立即购买"
            mBtn.isClickable = true
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_btn_solid)!!)
            mBtn.setOnClickListener { }
        }
    }

    private fun applySoldOut(auctionInfo: AuctionInfo, isAudience: Boolean) {
        auctionIcon.visibility = View.INVISIBLE
        countDown.visibility = View.INVISIBLE
        countDownShadow.visibility = View.INVISIBLE

        if (isAudience) {
            mBtn.text = "已售罄"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.live_card_grey))
        }
    }

    private fun applyPreAuction(auctionInfo: AuctionInfo, isAudience: Boolean) {
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE

        if (isAudience) {
            mBtn.text = "即将开始"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
        // Before the start this shows the auction's duration in the same format as the live
        // countdown, not time until the start.
        countDown.text = getRemainTime(auctionInfo.duration)

        auctionWaitingTask = AuctionWaitingTask(auctionInfo, isAudience)
        // The delay is the milliseconds from now until startTime.
        postDelayed(auctionWaitingTask, auctionInfo.startTime - System.currentTimeMillis())
    }


    private fun applyAuctioning(auctionInfo: AuctionInfo, isAudience: Boolean) {
        // applyAuctioning can run again via the waiting task or a new show call, so earlier price
        // and bid-count subscriptions are dropped before subscribing again.
        dispose?.dispose()
        timesDispose?.dispose()
        // Writes the new state back into the shared AuctionInfo, so a later rebind with the same
        // object goes straight to auctioning.
        auctionInfo.type = TYPE_AUCTIONING
        dispose = auctionInfo.subscribePriceChange {
            mTvPrice.text = "￥ ${String.format("%.2f", it)}"
        }
        timesDispose = auctionInfo.subscribeBidTimeChange {
            isBid = it
        }
        // Set after subscribing, so this read from auctionTimes gives the starting value until the
        // subscription reports a change.
        isBid = auctionInfo.auctionTimes != 0

        if (isAudience) {
            mBtn.text = "我要出价"
            mBtn.isClickable = true
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_btn_solid)!!)
            mBtn.setOnClickListener {
                mBtnClickListener?.invoke()
            }
        }

        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE

        // Remaining time comes from the wall clock, e.g. stopTime 60,000 ms ahead gives 60,000.
        time = auctionInfo.stopTime - System.currentTimeMillis()
        // More than a day left shows whole days only, e.g. 2.5 days gives "2天后", and no countdown
        // thread is started.
        if (time > 1000 * 60 * 60 * 24) {
            countDown.text = "${time / (1000 * 60 * 60 * 24)}天后"
        } else
            startCountDown()
    }

    private fun applyAuctionDone(auctionInfo: AuctionInfo, isAudience: Boolean) {
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE
        countDown.text = "已成交"
        if (isAudience) {
            mBtn.text = "拍卖结束"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
    }

    private fun applyAuctionFailed(isAudience: Boolean) {
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE
        countDown.text = "已流拍"
        if (isAudience) {
            mBtn.text = "拍卖结束"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.live_card_grey))
        }
    }

    /**
     * Works only on the button label: the bidding label swaps only with the open-bid label, so
     * ended or sold-out states stay as they are.
     */
    fun setBidText() {
        if (mBtn.text == "我要出价")
            mBtn.text = "正在出价"
    }

    fun cancelBidText() {
        if (mBtn.text == "正在出价")
            mBtn.text = "我要出价"
    }

    fun setBidListener(block: () -> Unit) {
        mBtnClickListener = block
    }

    fun setCountDownListener(block: () -> Unit) {
        mCountDownListener = block
    }

    /**
     * Called on each tick once 10 seconds or less remain, with the time clamped to 0 and above.
     */
    fun setEndAuctionListener(block: (Long) -> Unit) {
        mEndAuctionListener = block
    }

    fun setAuctionEndListener(block: () -> Unit) {
        mAuctionEndListener = block
    }

    //重置倒计时
    fun extendCountDown(deadLine: Long) {
        // The lock is the same one the countdown thread takes to decrement, so once the old thread
        // is interrupted it cannot subtract a tick from the new time.
        synchronized(this) {
            thread?.interrupt()
            // deadLine is taken in seconds, e.g. a deadline 20 seconds away resets time to about
            // 20,000 ms.
            time = deadLine * 1000 - System.currentTimeMillis()
        }
        // A fresh thread replaces the interrupted one; it runs at 10 ms ticks if the new time is
        // 30 seconds or less.
        startCountDown()
    }

    /**
     * 移除延时任务
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        auctionWaitingTask?.let { removeCallbacks(it) }
        auctionWaitingTask = null
        dispose?.dispose()
        thread?.interrupt()
        timesDispose?.dispose()

        // Listeners are cleared on detach, so a card that is attached again must have them set
        // again.
        removeAllListener()
    }

    /**
     * Taps pass to the button and image; only a move of more than 7 px from the down point is
     * taken over for dragging.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val dY = event.y - startY
                Math.abs(dY) > 7
            }
            else -> false
        }
    }

    /**
     * Down always returns true so this view keeps receiving the moves of a drag it has
     * intercepted.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                true
            }
            MotionEvent.ACTION_MOVE -> {
                val dY = event.y - startY
                // event.y is local to the view, which moves with translationY, so each move's dY
                // is the step since the last frame and startY needs no update.
                val newY = y + dY
                if (newY < PickerUtils.dp2px(context, 70f)) {
                    return false
                }
                // Lowest allowed top edge: screen height less 50dp, the card height and its own
                // bottom margin; the top limit is 70dp.
                val bottomEnd = screenHeight - PickerUtils.dp2px(context, 50f) - height
                val layoutParams = layoutParams as LayoutParams
                if (newY > bottomEnd - layoutParams.bottomMargin) {
                    return false
                }
                translationY += dY
                true
            }
            else -> true
        }
    }

    /********************************** private *********************************/
    private fun startCountDown() {
        // Each call makes a new thread that reads and decrements the shared time field until it is
        // below -10 ms or interrupted.
        thread = Thread(Runnable {
            while (time >= -10) {
                try {
                    if (Thread.currentThread().isInterrupted)
                        break
                    val countDownInDigital = getRemainTime(time)
                    val sleepTime: Long
                    val dt: Long
                    // Above 30 seconds the count ticks by 1000 ms each second; from 30 seconds
                    // down it ticks by 10 ms so the hundredths shown by getRemainTime move.
                    if (time <= 30 * 1000) {
                        sleepTime = 10
                        dt = 10
                    } else {
                        sleepTime = 1000
                        dt = 1000
                    }
                    mHandler.post {
                        countDown.text = countDownInDigital
                    }

                    // The interrupt check under the lock keeps a thread stopped by extendCountDown
                    // from changing the time it just reset.
                    synchronized(this@ProductCard) {
                        if (!Thread.currentThread().isInterrupted) time -= dt
                    }

                    if (time <= 10 * 1000) {
                        mHandler.post {
                            mEndAuctionListener?.invoke(if (time >= 0) time else 0)
                        }
                    }
                    // The window 14,991 to 15,000 is ten values wide and the tick there is 10 ms,
                    // so on one pass down exactly one tick lands in it, e.g. 15,007 then 14,997.
                    if (isBid && 1000 * 15 - 9 <= time && 1000 * 15 >= time) {
                        mHandler.post {
                            mCountDownListener?.invoke()
                        }
                    }

                    Thread.sleep(sleepTime)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag, so the next loop pass breaks and the sleep
                    // after the loop throws at once, skipping onCountDownFinished for a stopped
                    // thread.
                    Thread.currentThread().interrupt()
                    LiveTab.instance.d("InterruptedException", e.toString())
                }
            }

            // After reaching zero the thread waits 3 more seconds for a state change before
            // treating the auction as ended itself.
            try {
                Thread.sleep(3000)
                LiveTab.instance.d("CountDown", "3秒后未收到商品状态变更消息")
                onCountDownFinished()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                LiveTab.instance.d("InterruptedException", e.toString())
            }
        })
        thread?.start()
    }

    /**
     * 竞拍开始前的等待类
     */
    inner class AuctionWaitingTask(val auctionInfo: AuctionInfo, val isAudience: Boolean) : Runnable {
        override fun run() {
            applyAuctioning(auctionInfo, isAudience)
        }
    }

    /**
     * 竞拍中，区分小于1天、小于一小时类型，显示相应的拍卖剩余时间
     */
    private fun getRemainTime(remainTime: Long): SpannableString {
        // toTimes returns the parts plus a format code in the last slot, which picks the pattern
        // below.
        val times = toTimes(remainTime)
        val showTime = when (times[3]) {
            "0" -> "${times[0]}:${times[1]}:${times[2]}"
            "1" -> "${times[0]}:${times[1]}"
            "2" -> "${times[0]}:${times[1]}.${times[2]}"
            "3" -> "${times[0]}:${times[1]}"
            else -> "00:00"
        }
        val builder = StringBuilder()
        builder.append(showTime)
        val timeStr = SpannableString(builder)
        // Only the hundredths format gets the smaller 9dp size on its last two characters, e.g.
        // the "34" in "00:25.34".
        if (times[3] == "2")
            timeStr.setSpan(AbsoluteSizeSpan(PickerUtils.dp2px(context, 9f)), builder.length - 2, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return timeStr
    }

    /**
     * 当前状态已结束
     */
    private fun onCountDownFinished() {
        // Runs on the countdown thread, so the view changes and the listener are posted to the UI
        // thread.
        LiveTab.instance.d("当前剩余时间", time.toString())
        post {
            // The button is greyed only if time has run out and it still shows the open-bid label,
            // so a state set by a newer binding is not overwritten.
            if (time <= 0 && mBtn.text == "我要出价") {
                mBtn.text = "拍卖结束"
                mBtn.isClickable = false
                mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
            }
            // Called whether or not the button changed.
            mAuctionEndListener?.invoke()
        }
    }

    /**
     * 把剩余时间拆成显示用的字段，最后一项为显示格式类型
     */
    private fun toTimes(remainTime: Long): Array<String?> {
        // Slots 0 to 2 hold two-digit fields and slot 3 holds the format code "0" to "3"; unused
        // slots stay null.
        val times = arrayOfNulls<String>(4)
        val showTime: Long

        when {
            // Zero or negative time shows "00:00" with format "3".
            remainTime <= 0 -> {
                times[0] = "00"
                times[1] = "00"
                times[3] = "3"
            }
            // Up to 30 seconds gives seconds and hundredths, e.g. 25,340 ms gives 25 and 34, shown
            // as "00:25.34".
            remainTime <= 30 * 1000 -> {
                val sec = (remainTime / 1000).toInt()
                val millisec = (remainTime % 1000 / 10).toInt()
                times[0] = "00"
                times[1] = unitFormat(sec)
                times[2] = unitFormat(millisec)
                times[3] = "2"
            }
            // From just over 30 seconds to just under an hour gives minutes and seconds, e.g.
            // 2,700,000 ms gives "45:00".
            30 * 1000 + 1 <= remainTime && 60 * 60 * 1000 - 1 >= remainTime -> {
                val min = (remainTime / (60 * 1000)).toInt()
                val sec = (remainTime / 1000 % 60).toInt()
                times[0] = unitFormat(min)
                times[1] = unitFormat(sec)
                times[3] = "1"
            }
            else -> {
                showTime = remainTime / (60 * 1000) //总分钟数
                if (showTime < 60) {
                    val sec = (remainTime % 60).toInt()
                    times[0] = "00"
                    times[1] = unitFormat(showTime.toInt())
                    times[2] = unitFormat(sec)
                    times[3] = "0"
                } else {
                    // An hour or more gives hours, minutes and seconds, e.g. 7,500,000 ms is 125
                    // minutes, so 2 h, 5 min and 7,500 - 7,200 - 300 = 0 s, shown as "02:05:00".
                    val hour = (showTime / 60).toInt()
                    val min = (showTime % 60).toInt()
                    val sec = (remainTime / 1000 - hour * 3600 - min * 60).toInt()
                    times[0] = unitFormat(hour)
                    times[1] = unitFormat(min)
                    times[2] = unitFormat(sec)
                    times[3] = "0" //X时X分X秒
                }
            }
        }

        return times
    }

    /**
     * Pads 0 to 9 to two digits, e.g. 7 gives "07"; other values, including negatives, are written
     * as they are.
     */
    private fun unitFormat(i: Int): String {
        val retStr: String?
        if (i in 0..9)
            retStr = "0" + Integer.toString(i)
        else
            retStr = "" + i
        return retStr
    }

    /**
     * Drops the outside callbacks so that no posted tick or end callback reaches them after
     * detach.
     */
    private fun removeAllListener() {
        mBtnClickListener = null
        mCountDownListener = null
        mEndAuctionListener = null
        mAuctionEndListener = null
    }
}
