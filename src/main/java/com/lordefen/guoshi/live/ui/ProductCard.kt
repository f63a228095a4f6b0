/*
 * Shows a draggable product card over a live stream: a price line above a container that holds the
 * product image, a countdown strip and an action button. A caller picks a role by calling
 * showAsAudience or showAsAnchor with an AuctionInfo. Both clear earlier timers and then switch on
 * its type to one of six state methods, which set the button, icon and countdown. The auctioning
 * state subscribes to price changes and starts a background thread that counts the shared time
 * field down and posts formatted text to the main-thread handler; extendCountDown restarts that
 * thread with a new deadline. Vertical drags move the card between screen bounds.
 */
package com.lordefen.guoshi.live.ui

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
import image.ImageLoader
import com.lordefen.basemodule.widget.IconTextView
import com.lordefen.guoshi.live.livebean.AuctionInfo
import ui.DensityUtil
import util.DisplayUtil
import util.LiveLog
import res.R
import io.reactivex.disposables.Disposable

class ProductCard(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Y of the last ACTION_DOWN in view coordinates, shared by onInterceptTouchEvent and
     * onTouchEvent so either can start a drag.
     */
    private var startY: Float = 0.toFloat()

    private var bidListener: (() -> Unit)? = null

    private var mImage: ImageView
    private var mTvPrice: TextView
    private var mBtn: Button
    private var countDown: TextView
    private var auctionIcon: IconTextView
    private var countDownShadow: View
    private var mRlContainer: RelativeLayout

    var hideListener: (() -> Boolean)? = null
    var boundary: IntArray? = null

    /**
     * Must be set by the owner before dragging, because onTouchEvent computes its lower bound from
     * it.
     */
    var screenHeight = 0
    var dispose: Disposable? = null

    /**
     * Bound to the main looper so the countdown thread can update views through post;
     * showAsAudience, showAsAnchor and onDetachedFromWindow clear all of its pending work.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Remaining auction time in milliseconds. It is written on the main thread and decremented on
     * the countdown thread, hence the volatile marker and the synchronized blocks around changes.
     */
    @Volatile
    private var time = 9000L

    /**
     * The current countdown thread. Stopping it is done only by interrupting it, never by joining.
     */
    private var thread: Thread? = null

    init {
        // The live_type attribute only chooses the container height below; it defaults to 0 when
        // absent.
        val types = context?.obtainStyledAttributes(attrs, R.styleable.ProductCard)
        val liveType = types?.getInteger(R.styleable.ProductCard_live_type, 0)
        types?.recycle()
        mBtn = Button(context)
        // Ids are set before any rule refers to them, because RelativeLayout rules such as ABOVE
        // and ALIGN_BOTTOM resolve siblings by id.
        mBtn.id = 1
        mBtn.textSize = 13f
        mBtn.visibility = View.GONE
        mBtn.setTextColor(context?.resources?.getColor(R.color.live_btn_text)!!)
        mBtn.setPadding(0, 0, 0, 0)

        // A 38dp button pinned to the bottom of the container, with the image stacked above it.
        val btnLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(38, context))
        btnLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE)


        mImage = ImageView(context)
        mImage.scaleType = ImageView.ScaleType.CENTER_CROP
        mImage.id = 2
        val imageLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80, context))
        imageLayoutParams.addRule(ABOVE, mBtn.id)

        // The card draws nothing itself; all content comes from its children.
        setWillNotDraw(true)

        mRlContainer = RelativeLayout(context)
        mRlContainer.id = 5

        var containerLayoutParams: RelativeLayout.LayoutParams
        // A non-zero live_type gives an 80dp container that fits only the image. The default 118dp
        // equals 80dp of image plus 38dp of button.
        if (liveType != 0) {
            containerLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80, context))
        } else {
            containerLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(118, context))
        }
        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        containerLayoutParams.leftMargin = DensityUtil.dp2px(5, context)
        containerLayoutParams.rightMargin = DensityUtil.dp2px(5, context)
        containerLayoutParams.bottomMargin = DensityUtil.dp2px(6, context)
        containerLayoutParams.topMargin = DensityUtil.dp2px(7, context)


        countDown = TextView(context)
        countDown.textSize = 11f
        countDown.setTextColor(context?.getColor(R.color.white)!!)

        auctionIcon = IconTextView(context)
        val iconStr = context?.getString(R.string.icon_chat_menu_auction)
        auctionIcon.id = 4
        auctionIcon.text = "$iconStr "
        auctionIcon.textSize = 11f
        auctionIcon.setTextColor(context?.getColor(R.color.white)!!)
        val countDownParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        countDownParams.addRule(ALIGN_BOTTOM, mImage.id)
        countDownParams.leftMargin = DisplayUtil.dp2px(context, 12.5f)
        countDownParams.bottomMargin = DensityUtil.dp2px(2, context)

        val iconParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        iconParams.addRule(ALIGN_BOTTOM, mImage.id)
        iconParams.addRule(RIGHT_OF, auctionIcon.id)
        iconParams.bottomMargin = DensityUtil.dp2px(2, context)

        countDownShadow = View(context)
        countDownShadow.background = context!!.getDrawable(R.drawable.live_count_down_bg)
        // A 15dp background strip aligned with the bottom edge of the image, so the countdown text
        // sits over it.
        val countDownShadowLP = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(15, context))
        countDownShadowLP.addRule(ALIGN_BOTTOM, mImage.id)


        // Order of addView is z-order: the shadow is added after the image so it draws over it,
        // and the text views come last so they draw on top.
        mRlContainer.addView(mBtn, btnLayoutParams)
        mRlContainer.addView(mImage, imageLayoutParams)
        mRlContainer.addView(countDownShadow, countDownShadowLP)
        mRlContainer.addView(countDown, iconParams)
        mRlContainer.addView(auctionIcon, countDownParams)
        addView(mRlContainer, containerLayoutParams)


        mTvPrice = TextView(context)
        mTvPrice.gravity = Gravity.CENTER
        mTvPrice.setTextColor(context?.resources?.getColor(R.color.live_trans_shop_start)!!)
        mTvPrice.textSize = 15f
        val priceParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Places the price text above the container (id 5), centred horizontally, so it floats
        // over the top of the card.
        priceParams.addRule(RelativeLayout.ABOVE, mRlContainer.id)
        priceParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        addView(mTvPrice, priceParams)


    }

    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Lets taps reach the image and button, but takes over the gesture once the finger has moved
     * more than 7 pixels vertically from the ACTION_DOWN point. From then on onTouchEvent receives
     * the moves.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = event.y - startY
                LiveLog.live("productMove", "moveY $moveY")
                return Math.abs(moveY) > 7
            }
        }
        return false
    }

    /**
     * Drags the card vertically by adding each move delta to translationY. Returning true on
     * ACTION_DOWN and on every other action keeps the gesture's events coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LiveLog.defaultLog("Card位置", "x : ${event?.x} y : ${event?.y}")
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // startY is not reset after a move, so the delta is measured from the down point
                // in view coordinates. Because the view itself moves, each step applies roughly
                // the finger's movement since the previous event.
                var moveY = event.y - startY
                LiveLog.live("滑动距离", startY.toString())
                // y already includes translationY, so this is the card's top after the move.
                val top = y + moveY

                // keep the card between 70dp from the top and 50dp above the bottom of the screen
                if (top < DisplayUtil.dp2px(context, 70f)) {
                    return false
                }
                // This cast assumes the parent uses RelativeLayout.LayoutParams.
                val bottomMargin = (layoutParams as LayoutParams).bottomMargin

                // Example: with screenHeight 2000, 50dp = 150px, height 400 and bottomMargin 50,
                // any move that would put the top above 70dp or below 1350 is dropped.
                if (top > screenHeight - DisplayUtil.dp2px(context, 50f) - height - bottomMargin) {
                    return false
                }
                translationY += moveY
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Audience role: shows the button and binds the image and button click handlers. Interrupting
     * the thread and clearing the handler first stops the previous state's countdown, delayed
     * state switch and queued text updates from overwriting the new state.
     */
    fun showAsAudience(auctionInfo: AuctionInfo) {
        mBtn.visibility = View.VISIBLE
        thread?.interrupt()
        mHandler.removeCallbacksAndMessages(null)
        val imageUrl = auctionInfo.imageUrl
        ImageLoader.with(context).load(imageUrl).into(mImage)
        mImage.setOnClickListener(AudienceClickListener(auctionInfo))
        // Two decimals, for example 12.5 becomes "12.50".
        val price = String.format("%.2f", auctionInfo.price)
        mTvPrice.text = "￥ $price"

        // Types 0 to 5 map to on-sale, sold out, upcoming, auctioning, sold and unsold. Any other
        // value leaves the icon, countdown and button as the previous state left them.
        when (auctionInfo.type) {
            0 -> {
                showAsProduct(auctionInfo, true)
            }
            1 -> {
                showAsProductDown(auctionInfo, true)
            }
            2 -> {
                showAsReveal(auctionInfo, true)
            }
            3 -> {
                showAsAuctioning(auctionInfo, true)
            }
            4 -> {

                showAsAuctionDone(auctionInfo, true)
            }
            5 -> {

                showAsAuctionFailed(auctionInfo, true)
            }
        }
    }

    /**
     * Anchor role: same dispatch as showAsAudience, but the button stays hidden and every state
     * method gets showButton false, so the button text and listeners are left untouched.
     */
    fun showAsAnchor(auctionInfo: AuctionInfo) {
        mBtn.visibility = View.GONE
        thread?.interrupt()
        mHandler.removeCallbacksAndMessages(null)
        val price = String.format("%.2f", auctionInfo.price)
        mTvPrice.text = "￥ $price"
        ImageLoader.with(context).load(auctionInfo.imageUrl).into(mImage)
        mImage.setOnClickListener(AnchorClickListener(auctionInfo))


        when (auctionInfo.type) {
            0 -> {
                showAsProduct(auctionInfo, false)
            }
            1 -> {
                showAsProductDown(auctionInfo, false)
            }
            2 -> {
                showAsReveal(auctionInfo, false)
            }
            3 -> {
                showAsAuctioning(auctionInfo, false)
            }
            4 -> {
                showAsAuctionDone(auctionInfo, false)
            }
            5 -> {
                showAsAuctionFailed(auctionInfo, false)
            }
        }
    }

    /**
     * A plain product has no countdown, so the icon, text and shadow are made invisible while
     * their space stays reserved.
     */
    private fun showAsProduct(auctionInfo: AuctionInfo, showButton: Boolean) {
        auctionIcon.visibility = View.INVISIBLE
        countDown.visibility = View.INVISIBLE
        countDownShadow.visibility = View.INVISIBLE
        if (showButton) {
            mBtn.text = "立即购买"
            mBtn.isClickable = true
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_btn_solid)!!)
            mBtn.setOnClickListener(BuyClickListener(auctionInfo))
        }
    }

    private fun showAsProductDown(auctionInfo: AuctionInfo, showButton: Boolean) {
        auctionIcon.visibility = View.INVISIBLE
        countDown.visibility = View.INVISIBLE
        countDownShadow.visibility = View.INVISIBLE
        if (showButton) {
            mBtn.text = "已售罄"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
    }

    private fun showAsReveal(auctionInfo: AuctionInfo, showButton: Boolean) {
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE
        if (showButton) {
            mBtn.text = "即将开始"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
        // Before the start, the countdown shows the auction duration rather than the time left
        // until the start.
        val remainTime = getRemainTime(auctionInfo.duration)
        countDown.text = remainTime
        // switch to the auctioning state once the start time is reached
        mHandler.postDelayed({
            // showButton is passed on so the later switch keeps the role chosen now. Clearing the
            // handler in showAsAudience or showAsAnchor cancels this switch if the card is rebound
            // first.
            showAsAuctioning(auctionInfo, showButton)
        }, (auctionInfo.startTime - System.currentTimeMillis()))
    }

    private fun showAsAuctioning(auctionInfo: AuctionInfo, showButton: Boolean) {
        // Disposes any earlier price subscription first, so only one live subscription updates the
        // price text.
        dispose?.dispose()
        dispose = auctionInfo.subscribePriceChange { price: Float ->
            mTvPrice.text = "￥ ${String.format("%.2f", price)}"
        }
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE
        if (showButton) {
            mBtn.text = "我要出价"
            mBtn.isClickable = true
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_btn_solid)!!)
            mBtn.setOnClickListener {
                bidListener?.invoke()
            }
        }
        // Stop time minus now, in milliseconds, seeds the counter that startCountDown decrements.
        time = auctionInfo.stopTime - System.currentTimeMillis()
        startCountDown()
    }

    private fun showAsAuctionDone(auctionInfo: AuctionInfo, showButton: Boolean) {
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE
        countDown.text = "已成交"
        if (showButton) {
            mBtn.text = "拍卖结束"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
    }

    private fun showAsAuctionFailed(auctionInfo: AuctionInfo, showButton: Boolean) {
        auctionIcon.visibility = View.VISIBLE
        countDown.visibility = View.VISIBLE
        countDownShadow.visibility = View.VISIBLE
        if (showButton) {
            mBtn.text = "拍卖结束"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
        countDown.text = "已流拍"
    }

    /**
     * Runs about 3 seconds after a countdown thread ends. The button is greyed out only if time is
     * still zero or less, meaning no new state or extended deadline has arrived in the meantime.
     */
    private fun showAuctionWithOutMessageStatus() {
        LiveLog.live("当前剩余时间", time.toString())

        if (time <= 0) {
            mBtn.text = "拍卖结束"
            mBtn.isClickable = false
            mBtn.setBackgroundColor(context?.resources?.getColor(R.color.live_card_grey)!!)
        }
    }

    /**
     * deadLine is in seconds and is converted to milliseconds. Interrupting inside the lock means
     * the old thread, which checks its interrupt flag in the same lock before decrementing, cannot
     * subtract from the new value.
     */
    fun extendCountDown(deadLine: Long) {
        synchronized(this) {
            thread?.interrupt()
            time = deadLine * 1000 - System.currentTimeMillis()
        }
        startCountDown()
    }

    private fun startCountDown() {
        // Views are only touched through mHandler.post, since this loop runs off the main thread.
        // The loop ends when time drops to -10 or below, or when the thread is interrupted.
        thread = Thread {
            // ticks every 10ms in the last 30 seconds, otherwise every second
            while (time > -10L) {
                try {
                    if (Thread.currentThread().isInterrupted) {
                        break
                    }
                    val showTime = getRemainTime(time)
                    mHandler.post {
                        countDown?.text = showTime
                    }

                    var timeStep: Long
                    var timeDown: Long
                    // Example: at 31000 ms each pass subtracts 1000 and sleeps 1s; from 30000 ms
                    // on, it subtracts 10 and sleeps 10ms so the hundredths display keeps moving.
                    if (time <= 30000) {
                        timeStep = 10
                        timeDown = 10
                    } else {
                        timeStep = 1000
                        timeDown = 1000

                    }
                    val stopped = synchronized(this@ProductCard) {
                        val interrupted = Thread.currentThread().isInterrupted
                        if (!interrupted) {
                            time -= timeDown
                        }
                        interrupted
                    }
                    if (stopped) {
                        break
                    }

                    Thread.sleep(timeStep)
                } catch (e: InterruptedException) {
                    // Restoring the interrupt flag makes the check at the top of the next pass end
                    // the loop.
                    Thread.currentThread().interrupt()
                    LiveLog.live("InterruptedException",e.toString())
                }

            }
            // An interrupted thread reaches here with its flag set, so this sleep throws at once
            // and the status post below still runs.
            try {
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                LiveLog.live("InterruptedException",e.toString())
            }
            LiveLog.live("CountDown", "3秒后未收到商品状态变更消息")
            mHandler.post {
                showAuctionWithOutMessageStatus()
            }
        }
        thread?.start()
    }

    /**
     * Turns milliseconds into display text: code 0 gives "HH:MM:SS" or "00:MM:SS", code 1 gives
     * "MM:SS", code 2 gives "00:SS.hh", and code 3 gives "00:00".
     */
    private fun getRemainTime(mss: Long): SpannableString {
        val strs = toTimes(mss)
        val dateTimes = when(strs[3]) {
            "0" ->
               "${strs[0]}:${strs[1]}:${strs[2]}"
            "1" ->
                "${strs[0]}:${strs[1]}"
            "2" ->
                "${strs[0]}:${strs[1]}.${strs[2]}"
            "3" ->
                "${strs[0]}:${strs[1]}"
            else ->
                "00:00"
        }
        val sp = SpannableString("$dateTimes")
        if (strs[3] == "2") {
            // smaller font for the hundredths of a second
            val size = DisplayUtil.dp2px(context, 9f)
            val sizeSpan = AbsoluteSizeSpan(size)
            // Example: 12345 ms becomes "00:12.34", and the span covers "34".
            sp.setSpan(sizeSpan, dateTimes.length - 2, dateTimes.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return sp
    }

    // the last element selects the display format used by getRemainTime
    private fun toTimes(ms: Long): Array<String?> {
        val strs = arrayOfNulls<String>(4)
        if (ms <= 0) {
            strs[0] = "00"
            strs[1] = "00"
            strs[3] = "3"
        } else if (ms <= 30000) {
            val secondNum = (ms / 1000).toInt()
            // Hundredths of a second: 345 ms remainder becomes 34.
            val microsecondNum = (ms % 1000 / 10).toInt()
            strs[0] = "00"
            strs[1] = unitFormat(secondNum)
            strs[2] = unitFormat(microsecondNum)
            strs[3] = "2"
        } else if (30001 <= ms && ms <= 3599999) {
            val minuteNum = (ms / 60000).toInt()
            val secondNum = (ms / 1000 % 60).toInt()
            strs[0] = unitFormat(minuteNum)
            strs[1] = unitFormat(secondNum)
            strs[3] = "1"
        } else {
            val minuteNum = (ms / 60000).toInt()
            if (minuteNum < 60) {
                val secondNum = (ms % 60).toInt()
                strs[0] = "00"
                strs[1] = unitFormat(minuteNum)
                strs[2] = unitFormat(secondNum)
                strs[3] = "0"
            } else {
                val hourNum = minuteNum / 60
                val minuteNum = minuteNum % 60
                val secondNum = (ms / 1000 - hourNum * 3600 - minuteNum * 60).toInt()
                strs[0] = unitFormat(hourNum)
                strs[1] = unitFormat(minuteNum)
                strs[2] = unitFormat(secondNum)
                strs[3] = "0"
            }
        }
        return strs
    }

    /**
     * The block runs when the audience presses the button in the auctioning state.
     */
    fun setBidListener(block: () -> Unit) {
        this.bidListener = block
    }

    /**
     * Stops the countdown thread, the price subscription and all queued main-thread work, so none
     * of them touch views after the card leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thread?.interrupt()
        dispose?.dispose()
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Pads 0 to 9 to two digits, so 5 becomes "05". Other values, including negatives, are printed
     * as is.
     */
    private fun unitFormat(i: Int): String {
        var retStr: String? = null
        if (i >= 0 && i <= 9) {
            retStr = "0" + Integer.toString(i)
        } else {
            retStr = "" + i
        }
        return retStr
    }


    companion object {
        const val AUDIENCE_AUCTION_WAIT = 0

        const val AUDIENCE_AUCTION_AUCTING = 1

        const val AUDIENCE_FLOOR_PRICE_SHOW = 2

        const val AUDIENCE_AUCTION_DONE = 3

        const val AUDIENCE_AUCTION_FAILED = 4

        const val AUDIENCE_FLOOR_PRICE_DOWN = 5
    }

}
