/*
 * Base screen for live-room activities. It ties a video view, chat list, product card, auction
 * countdown overlay, SVGA effects and sliding notice bubbles to a presenter of type P. onCreate
 * binds the common views and lets the subclass build its own. It then attaches listeners, reads
 * the presenter's room info, and measures the screen and layout boundaries the product card needs.
 * The product card drives the auction through three callbacks: a price effect on countdown events,
 * a seconds-and-hundredths overlay in the last ten seconds, and a hammer effect when the auction
 * ends. The presenter fills welcome, buy and pay queues, and each matching bubble loop shows one
 * item per cycle until onDestroy stops them and detaches the presenter.
 */
package com.lordefen.livemodule.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imsdk.model.compatible_bean.UserFriend
import com.lordefen.imsdk.model.entity.Message
import app.price.getPriceAnimatorBitmap
import com.lordefen.livemodule.R
import com.lordefen.livemodule.adapter.LiveChatAdapter
import app.recycler.SpacingItemDecoration
import com.lordefen.livemodule.bean.GoodsData
import app.live.audience.LiveAnchorPresenter
import app.live.audience.LiveBasePresenter
import com.lordefen.livemodule.ui.ProductCard
import app.liveroom.ui.LiveRoomView as ILiveView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.rtmp.ui.TXCloudVideoView

import dialog.AuctionResultDialog
import app.live.dialog.UserInfoDialog

import java.text.SimpleDateFormat
import java.util.TimeZone

import app.live.LiveTab

import picker.PickerUtils

import app.repository.IMRepository

import app.share2.createWebShareBundle
import app.share2.openShareActivityForResult

import ui.DensityUtil

/**
 * 直播间顶层
 */
abstract class LiveBaseActivity<V:ILiveView, P:LiveBasePresenter<V>> : AppCompatActivity(), ILiveView {
    /**
     * 直播间
     */
    lateinit var avRootView : TXCloudVideoView
    /**
     * 聊天记录
     */
    protected lateinit var liveMessageAdapter : LiveChatAdapter
    /**
     * 背景区域
     */
    private lateinit var mRlContent : RelativeLayout
    /**
     * 底部菜单
     */
    protected lateinit var mRlBottomBar : RelativeLayout
    /**
     * 返回按钮
     */
    protected lateinit var mBtnBack : IconTextView
    /**
     * 分享按钮
     */
    private lateinit var mBtnShare : IconTextView
    /**
     * 顶部事件卡片
     */
    protected lateinit var productCard : ProductCard
    /**
     * 直播间聊天记录
     */
    protected lateinit var mRvChat : RecyclerView
    /**
     * 直播间人数
     */
    private lateinit var mTvRoomCount : TextView
    /**
     * 房间号
     */
    private lateinit var mRoomNum :TextView
    /**
     * 欢迎进入直播间
     */
    private lateinit var mTvWelcome : TextView
    /**
     * 出价提示
     */
    private lateinit var mTvBid : TextView
    /**
     * 购买提示
     */
    private lateinit var mTvBuy : TextView
    /**
     * 支付提示
     */
    private lateinit var mTvPay : TextView
    /**
     * 直播间的presenter
     */
    lateinit var livePresenter : P
    /**
     * 观众布局是否隐藏，隐藏时不显示欢迎气泡
     */
    protected var isAudienceLayoutHide = false
    /**
     * 拍卖中文字
     */
    protected lateinit var mTvLiveStatus :TextView
    /**
     * 观众数量
     */
    private var audienceCount = 0
    /**
     * 拍卖最后时刻倒计时秒钟
     */
    private lateinit var mTvEndAuctionSecond : TextView
    /**
     * 拍卖最后时刻倒计时毫秒
     */
    private lateinit var mTvEndAuctionMillis : TextView

    /**
     * 动画控件
     */
    protected lateinit var svgaPlayer : SVGAImageView
    /**
     * 是否处于拍卖最后倒计时状态
     */
    private var inEndAuctionStatus = false
    /**
     * 边界高度
     */
    private val boundary : IntArray = intArrayOf(0, 0)

    /**
     * Full display height in pixels, including system bars, set by initScreenHeight. It stays 0
     * until then and is passed to productCard in initBoundary.
     */
    var screenHeight: Int = 0

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    protected var handle : Handler = Handler(Looper.getMainLooper())
    /**
     * 欢迎气泡动画
     */
    private var mWelcomeAnimator  = AnimatorSet()
    /**
     * 出价提示气泡动画
     */
    private var mBidAnimator = AnimatorSet()

    /**
     * Purchase bubble animation. A fresh set replaces it on each showBuyAnimator cycle, so
     * isRunning only reflects the current cycle.
     */
    private var mBuyAnimator = AnimatorSet()

    /**
     * Payment bubble animation, rebuilt each cycle in the same way as mBuyAnimator.
     */
    private var mPayAnimator = AnimatorSet()

    /**
     * 当前用户
     */
    protected var isShowSelfAnimate : String? = IMRepository.instance.getCurrentUser()?.name


    /**
     * 初始化数据
     */
    protected abstract fun initData()
    /**
     * 初始化视图
     */
    protected abstract fun initView()
    /**
     * 返回主布局id
     */
    abstract fun initLayoutId(): Int
    /**
     * 是否是主播
     */
    abstract fun isAnchor():Boolean


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initLayoutId())

        // Order matters here: base views are bound before the subclass initView so it can use
        // them, and initLiveInfo reads livePresenter, so it follows initPresenter. initBoundary
        // reads mRoomNum, which initLiveInfo binds, and screenHeight, which initScreenHeight sets,
        // so it must run after both.
        initBaseView()
        initView()
        initBaseListener()
        initPresenter()
        initLiveInfo()
        initScreenHeight()
        initBoundary()
        initLiveOption()

    }

    /**
     * Clears the flag as well as the views, so the next tick at or under ten seconds shows the
     * overlay again.
     */
    private fun hideEndAuction() {

        mTvEndAuctionSecond.visibility = View.GONE
        mTvEndAuctionMillis.visibility = View.GONE
        findViewById<View>(R.id.tv_point).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_end_auction).visibility = View.GONE
        findViewById<TextView>(R.id.tv_second).visibility = View.GONE
        inEndAuctionStatus = false

    }



    /**
     * 初始化监听器
     */
    private fun initBaseListener() {
        // Does nothing when the room info or its share data is null. A missing image or
        // description is sent as an empty string, and 1111 is the request code used for the
        // result.
        mBtnShare.setOnClickListener {
            livePresenter.liveInfo?.share?.let { it1 ->
                openShareActivityForResult(this@LiveBaseActivity, createWebShareBundle("share_web", it1.title, it1.url
                    , it1.image ?: "", it1.description ?: ""), 1111)
            }
        }


        // Runs on each countdown event from productCard. The price effect plays only when the
        // auction's auctionType is 2 and its goodsId is not empty.
        productCard.setCountDownListener {
            val it = livePresenter.getAuction()
            LiveTab.instance.i("AuctionInfo",it.toString())
            if(it.auctionType == 2 && it.goodsId.isNotEmpty()) {
                // Resizes the shared SVGA view to 375×238 dp, because the hammer effect sets the
                // same view to 250×250 dp.
                svgaPlayer.layoutParams.apply {
                    height = DensityUtil.dp2px(238)
                    width = DensityUtil.dp2px(375)
                }.run {
                    svgaPlayer.layoutParams = this
                }
                SVGAParser(this@LiveBaseActivity).decodeFromAssets("price-2_0.svga", object : SVGAParser.ParseCompletion{
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // Clears any callback left by the hammer effect, so finishing this price
                        // animation cannot trigger the deal-result request.
                        svgaPlayer.setCallback(null)
                        val dynamicEntity = SVGADynamicEntity()
                        // Formats the price with two decimals, e.g. 12.5 becomes "12.50". That
                        // text is drawn into a bitmap and placed in the animation's "price" slot.
                        val dateTextBitmap = String.format("%.2f",it.price)
                        LiveTab.instance.i("当前出价价格",dateTextBitmap)
                        val priceAnimatorBitmap = getPriceAnimatorBitmap(this@LiveBaseActivity, dateTextBitmap)
                        // If no bitmap comes back, the decoded animation is never shown.
                        priceAnimatorBitmap?.let { bitmap ->
                            dynamicEntity.setDynamicImage(bitmap, "price")
                            val drawable = SVGADrawable(videoItem, dynamicEntity)
                            svgaPlayer.setImageDrawable(drawable)
                            svgaPlayer.startAnimation()
                        }
                    }
                    override fun onError() {
                        LiveTab.instance.e("SVGA","onError")
                    }

                })
            }


        }
        // millis is the remaining time, and nothing is shown above 10000 ms. Example: 9876 gives
        // second = 9 and free = 9876 % 1000 / 10 = 87, so the overlay reads 9 and 87.
        productCard.setEndAuctionListener { millis ->
            if(millis > 10000) return@setEndAuctionListener
            // The overlay becomes visible on the first tick at or under the threshold; later ticks
            // only update the text.
            if(!inEndAuctionStatus) showEndAuction()
            val second = (millis / 1000).toInt()
            val free = (millis % 1000 / 10).toInt()
            mTvEndAuctionSecond.setText(second.toString())
            mTvEndAuctionMillis.setText(free.toString())

        }
        // When the auction ends, the countdown overlay is removed before the hammer effect starts.
        productCard.setAuctionEndListener {
            hideEndAuction()
            showAuctionDoneAnimate()
        }

    }

    /**
     * 初始化基础视图
     */
    private fun initBaseView() {
        avRootView = findViewById(R.id.rootView)
        mRlContent = findViewById(R.id.live_content)
        mRlBottomBar = findViewById(R.id.bottom_bar)
        mBtnBack = findViewById(R.id.live_back)
        mRvChat = findViewById(R.id.live_chat)
        mBtnShare = findViewById(R.id.live_share)
        productCard = findViewById(R.id.live_card)
        mTvRoomCount = findViewById(R.id.live_room_count)
        mTvWelcome = findViewById(R.id.live_tv_welcome)
        mTvBid = findViewById(R.id.live_tv_bid)
        mTvBuy = findViewById(R.id.live_tv_buy)
        mTvPay = findViewById(R.id.live_tv_pay)

        mTvLiveStatus = findViewById(R.id.live_status)
        mTvEndAuctionSecond = findViewById(R.id.tv_end_auction_second)
        mTvEndAuctionMillis = findViewById(R.id.tv_end_auction_millis)
        // Makes the status bar translucent so the layout can draw behind it.
        this.window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)  //透明状态栏

        // Locks this screen to portrait.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        svgaPlayer = findViewById(R.id.live_svga)

    }

    /**
     * 初始化边界
     */
    private fun initBoundary() {
        //获得正确的房间号位置

        val outRect1 = Rect()
        // boundary[0] is the bottom of the visible window frame read through the room-number view,
        // and boundary[1] is the top read through the bottom bar. mRoomNum is lateinit and bound
        // in initLiveInfo, so calling this first throws.
        mRoomNum.getWindowVisibleDisplayFrame(outRect1)
        boundary[0] = outRect1.bottom
        val outRect = Rect()
        mRlBottomBar.getWindowVisibleDisplayFrame(outRect)
        boundary[1] = outRect.top
        // Hands both boundary values and the screen height to productCard.
        productCard.boundary = boundary
        productCard.screenHeight = screenHeight
        LiveTab.instance.d("边界","顶部 -> ${boundary[0]} 底部 -> ${boundary[1]}")
    }
    /**
     * 初始化直播间信息
     */
    private fun initLiveInfo() {
        // The displayed ID is the room number parsed as an integer plus 10000, with a null room
        // number counted as 0. So "25" shows as "ID:10025", and no number shows "ID:10000".
        val liveNum = (this.livePresenter.liveInfo?.roomNum?.toInt()?:0) + 10000
        LiveTab.instance.i("直播间房间号为",("${this.livePresenter.liveInfo?.roomNum?.toInt()} ${liveNum} "))
        mRoomNum = findViewById(R.id.live_room_num)
        mRoomNum.setText("ID:${liveNum}")
        //获取观众数，观众端加上自己
        this.audienceCount = (if (isAnchor()) livePresenter.liveInfo?.audiNum?.toInt()?:0  else (livePresenter.liveInfo?.audiNum?.toInt()?:0)+1 )
        // The audience side adds one to include the viewer. For example, audiNum "7" shows 7 to
        // the anchor and 8 to an audience member.
        mTvRoomCount.setText(audienceCount.toString())
        //设置主播头像
        val avatar = this.livePresenter.liveInfo?.anchor?.avatar?:""
        // A null avatar becomes an empty string before it is handed to Glide.
        Glide.with(this).load(avatar).into(findViewById<ImageView>(R.id.live_avatar))

    }

    /**
     * 屏幕设置
     */
    private fun initLiveOption() {
        // Keeps the display awake while the room is open and makes both the status and navigation
        // bars translucent.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * Plays the hammer effect at 250×250 dp. On finish it sends the deal result only when the
     * presenter is a LiveAnchorPresenter; with any other presenter nothing happens.
     */
    private fun showAuctionDoneAnimate() {



        svgaPlayer.layoutParams.apply {
            height = DensityUtil.dp2px(250)
            width = DensityUtil.dp2px(250)
        }.run {
            svgaPlayer.layoutParams = this
        }

        SVGAParser(this@LiveBaseActivity).decodeFromAssets("hammer_v2.0.svga", object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svgaPlayer.setCallback(object : SVGACallback {
                    override fun onFinished() {
                        val presenter = livePresenter
                        if(presenter is LiveAnchorPresenter) {
                            presenter.requestSendDealResult()
                        }


                    }
                    override fun onPause() {
                    }
                    override fun onRepeat() {

                    }
                    override fun onStep(frame: Int, percentage: Double) {
                    }

                })
                svgaPlayer.setImageDrawable(drawable)
                svgaPlayer.startAnimation()
            }
            override fun onError() {
                LiveTab.instance.e("SVGA","onError")
            }

        })


    }


    /**
     * The guard means only the first call after hideEndAuction changes visibility.
     */
    private fun showEndAuction() {
        if(inEndAuctionStatus) return


        mTvEndAuctionSecond.visibility = View.VISIBLE
        mTvEndAuctionMillis.visibility = View.VISIBLE
        findViewById<View>(R.id.tv_point).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_end_auction).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_second).visibility = View.VISIBLE

        inEndAuctionStatus = true
    }

    /**
     * 拍卖延时
     */
    override fun extendCountDown(deadLine: Long) {
        // Passes the new deadline to productCard, stops any playing SVGA effect and hides the
        // countdown overlay. The overlay returns once the new countdown is again at or under ten
        // seconds.
        LiveTab.instance.i("拍卖延时","inEndAuctionStatus $inEndAuctionStatus")
        productCard.extendCountDown(deadLine)
        svgaPlayer.stopAnimation()
        hideEndAuction()
    }


    /**
     * 显示竞拍结果
     */
    override fun showAuctionResult(data: GoodsData?) {
        // data may be null and is passed to the dialog unchanged.
        AuctionResultDialog(this,data, R.style.AuctionSuccessDialog).show()

    }

    /**
     * 气泡动画
     */
    override fun showWelcomeAnimator() {
        // Shows one welcome at a time: a call while a cycle runs is ignored, and each finished
        // cycle calls this method again for the next name.
        if(mWelcomeAnimator.isRunning) return

        // A new set is built every cycle, so listeners and child animators from the previous cycle
        // are not reused.
        mWelcomeAnimator = AnimatorSet()
        mWelcomeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }
            override fun onAnimationEnd(animation: Animator?) {
                mTvWelcome.visibility = View.GONE
                showWelcomeAnimator()
            }
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                if(!isAudienceLayoutHide) {
                    mTvWelcome.visibility = View.VISIBLE
                }
            }
        })
        // The current user's name is shown first and then cleared, so it appears only once. After
        // that, names are polled from the presenter's queue, and an empty queue returns here,
        // which ends the loop until the method is called again.
        val name : String = when {
            isShowSelfAnimate != null -> {
                isShowSelfAnimate.apply {
                    isShowSelfAnimate = null
                }!!
            }
            else -> livePresenter.getWelcomeAudienceQueue().poll() ?: return
        }
        val message = "欢迎${name}进入直播间"
        mTvWelcome.setText(message)

        //气泡的大小
        val dis = mTvWelcome.paint.measureText(message) + DensityUtil.dp2px(24)

        // The bubble starts its full width (text width plus 24 dp) left of its resting spot and
        // slides in to 16 dp.
        val inX = -dis
        val outX = DensityUtil.dp2px(16).toFloat()

        val trainSetIn = PropertyValuesHolder.ofFloat("translationX", inX, outX)
        val trainSetOut = PropertyValuesHolder.ofFloat("translationX", outX, inX)
        //入场
        val animatorIn = ObjectAnimator.ofPropertyValuesHolder(mTvWelcome, *arrayOf<PropertyValuesHolder>(trainSetIn))
        //退场
        val animatorOut = ObjectAnimator.ofPropertyValuesHolder(mTvWelcome, *arrayOf<PropertyValuesHolder>(trainSetOut))
        animatorIn.duration = 500
        animatorOut.duration = 500

        // animatorIn and the 1500 ms delay both start at 0, and animatorOut waits for both. So the
        // bubble enters over 0–500 ms, holds, and leaves over 1500–2000 ms.
        mWelcomeAnimator.play(animatorOut).after(1500).after(animatorIn)
        mWelcomeAnimator.start()
    }

    /**
     * 直播间有新的观众进来，加1
     */
    override fun onNewAudienceEnter(userName: String) {
        // The count only grows here, because onAudienceQuit leaves it unchanged.
        audienceCount++
        mTvRoomCount.setText(audienceCount.toString())
    }

    /**
     * 观众离开时不做处理
     */
    override fun onAudienceQuit(position: Int) {

    }

    /**
     * Uses the same self-restarting loop as the welcome bubble, fed by the presenter's buy queue.
     * When the queue is empty, poll returns null, nothing starts, and the loop stops.
     */
    override fun showBuyAnimator() {
        if(mBuyAnimator.isRunning) return

        mBuyAnimator = AnimatorSet()
        mBuyAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }
            //通过动画结束要这个通知，动画重新启动，形成动画循环
            override fun onAnimationEnd(animation: Animator?) {
                mTvBuy.visibility = View.GONE
                showBuyAnimator()
            }
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                mTvBuy.visibility = View.VISIBLE
            }
        })

        var tvString : StringBuilder? = null
        livePresenter.getBuyMessageQueue().poll()?.apply {


                tvString = StringBuilder().apply {
                        // Names longer than 4 characters are cut to 4 plus "..", and goods names
                        // longer than 6 are cut to 6 plus "...". For example, "Alexander" becomes
                        // "Alex..".
                        if(name.length>4) {
                            append(name.substring(0, 4)).append("..")
                        }
                        else {
                            append(name)
                        }
                        append("购买了").apply {
                            if(goods_name.length>6) {
                                append(goods_name.substring(0, 6)).append("...")
                            } else {
                                append(goods_name)
                            }
                        }.append("商品")


                }


            mTvBuy.setText(tvString)

            //气泡的大小
            val dis = mTvBuy.paint.measureText(tvString.toString()) + DensityUtil.dp2px(24)

            val inX = -dis
            val outX = DensityUtil.dp2px(16).toFloat()

            val trainSetIn = PropertyValuesHolder.ofFloat("translationX", inX, outX)
            val trainSetOut = PropertyValuesHolder.ofFloat("translationX", outX, inX)
            //入场
            val animatorIn = ObjectAnimator.ofPropertyValuesHolder(mTvBuy, *arrayOf<PropertyValuesHolder>(trainSetIn))
            //退场
            val animatorOut = ObjectAnimator.ofPropertyValuesHolder(mTvBuy, *arrayOf<PropertyValuesHolder>(trainSetOut))
            animatorIn.duration = 500
            animatorOut.duration = 500

            // animatorOut waits for both animatorIn and the 2000 ms delay, so the bubble enters
            // over 0–500 ms and leaves over 2000–2500 ms.
            mBuyAnimator.play(animatorOut).after(2000).after(animatorIn)
            mBuyAnimator.start()
        }



    }

    /**
     * Same loop as showBuyAnimator, fed by the presenter's pay queue. A name longer than 4
     * characters is cut to 4 plus "..".
     */
    override fun showPayAnimator() {
        if(mPayAnimator.isRunning) return

        mPayAnimator = AnimatorSet()
        mPayAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }
            //通过动画结束要这个通知，动画重新启动，形成动画循环
            override fun onAnimationEnd(animation: Animator?) {
                mTvPay.visibility = View.GONE
                showPayAnimator()

            }
            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                mTvPay.visibility = View.VISIBLE
            }
        })

        var tvString : StringBuilder? = null
        livePresenter.getPayMessageQueue().poll()?.apply {

            tvString = StringBuilder().apply {
                if(name.length>4) {
                    append(name.substring(0, 4)).append("..")
                } else {
                    append(name)
                }
                append("已完成拍品订单支付")

            }

            mTvPay.setText(tvString)

            //气泡的大小
            val dis = mTvPay.paint.measureText(tvString.toString()) + DensityUtil.dp2px(24)

            val inX = -dis
            val outX = DensityUtil.dp2px(16).toFloat()

            val trainSetIn = PropertyValuesHolder.ofFloat("translationX", inX, outX)
            val trainSetOut = PropertyValuesHolder.ofFloat("translationX", outX, inX)
            //入场
            val animatorIn = ObjectAnimator.ofPropertyValuesHolder(mTvPay, *arrayOf<PropertyValuesHolder>(trainSetIn))
            //退场
            val animatorOut = ObjectAnimator.ofPropertyValuesHolder(mTvPay, *arrayOf<PropertyValuesHolder>(trainSetOut))
            animatorIn.duration = 500
            animatorOut.duration = 500

            // Same timing as the buy bubble: in over 0–500 ms, out over 2000–2500 ms.
            mPayAnimator.play(animatorOut).after(2000).after(animatorIn)
            mPayAnimator.start()
        }



    }

    /**
     * 出价动画
     * 以浏览器的左上角为圆点，正向为x轴竖向为y轴建立坐标系
     * 并给出开始坐标和结束坐标的x和y的值
     */
    override fun showBidAnimator(name: String, price: String) {

        // Unlike the other bubbles, a new bid replaces the one on screen. Cancelling the running
        // set ends it and hides the view, and the new set shows it again when it starts.
        if(mBidAnimator.isRunning) mBidAnimator.cancel()

        mBidAnimator = AnimatorSet()
        mBidAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator?) {
                mTvBid.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {
                mTvBid.visibility = View.VISIBLE
            }


            override fun onAnimationCancel(animation: Animator?) {
            }
            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        val msg = name + "出价￥" + price
        //气泡的大小
        val dis = mTvBid.paint.measureText(msg) + DensityUtil.dp2px(24)

        //富文本
        val style = SpannableString(msg)
        // Only the text after the name is colored black. For name "Tom" and price "5", the message
        // "Tom出价￥5" is colored from index 3 to 6.
        style.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this, com.lordefen.livemodule.R.color.black
                )
            ),
            name.length, msg.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTvBid.setText(style)

        val inX = -dis
        // Slides in to translation 0, not the 16 dp used by the other bubbles.
        val outX = 0.0f

        val trainSetIn = PropertyValuesHolder.ofFloat("translationX", inX, outX)
        val trainSetOut = PropertyValuesHolder.ofFloat("translationX", outX, inX)
        //入场
        val animatorIn = ObjectAnimator.ofPropertyValuesHolder(mTvBid, *arrayOf<PropertyValuesHolder>(trainSetIn))
        //退场
        val animatorOut = ObjectAnimator.ofPropertyValuesHolder(mTvBid, *arrayOf<PropertyValuesHolder>(trainSetOut))
        animatorIn.duration = 500
        animatorOut.duration = 500
        animatorIn.interpolator = AccelerateDecelerateInterpolator()
        animatorOut.interpolator = AccelerateDecelerateInterpolator()

        // Enters over 0–500 ms, stays until the 10000 ms delay ends, then leaves over 10000–10500
        // ms. It does not restart itself.
        mBidAnimator.play(animatorOut).after(10000).after(animatorIn)
        mBidAnimator.start()
    }
//生命周期

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Buy and pay listeners are removed before their sets are cancelled, so the end callback
        // fired by cancel cannot start another cycle. The presenter is detached last.
        if(mWelcomeAnimator.isRunning) mWelcomeAnimator.cancel()
        if(mBidAnimator.isRunning) mBidAnimator.cancel()
        mWelcomeAnimator.removeAllListeners()
        mBidAnimator.removeAllListeners()
        mBuyAnimator.removeAllListeners()
        mPayAnimator.removeAllListeners()
        if(mBuyAnimator.isRunning) mBuyAnimator.cancel()
        if(mPayAnimator.isRunning) mPayAnimator.cancel()
        livePresenter.detachView()
    }

//工具函数

    fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun hideProductCard() {
        productCard.visibility = View.GONE
    }

    override fun getLiveRoomNum(): String? {
        // Returns the raw room number, without the 10000 added to the ID shown on screen.
        return livePresenter.liveInfo?.roomNum
    }

    private fun initScreenHeight() {
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full physical display, including the status and navigation
        // bars.
        this.windowManager.defaultDisplay.getRealMetrics(metrics)
        screenHeight = metrics.heightPixels
        LiveTab.instance.i("屏幕尺寸","height : ${metrics.heightPixels} width : ${metrics.widthPixels}")
    }

    fun showUserCard(id: String) {

        // The lookup result may be null, and it is shown without shop-owner status.
        showUserCard(livePresenter.getAudiencesByID(id), false)
    }

    fun showUserCard(friend: UserFriend?, isShopOwner: Boolean) {
        // The room's url is passed along and may be null.
        UserInfoDialog(this)
            .showDialog(friend, isShopOwner, livePresenter.liveInfo?.url)

    }


    /**
     * 初始化聊天记录
     */
    override fun initChat(messages : ArrayList<Message>) {
        // Builds a new adapter over the given list, with a vertical LinearLayoutManager and 4 dp
        // spacing between items.
        liveMessageAdapter = LiveChatAdapter(this, messages)
        //设置Adapter
        mRvChat.layoutManager = LinearLayoutManager(this)
        mRvChat.adapter = liveMessageAdapter
        //设置分隔线
        mRvChat.addItemDecoration(SpacingItemDecoration(PickerUtils.dp2px(this, 4.0f)))
    }

    fun getFormatHMS(timeMillis : Long): String {
        // Formatting in UTC makes a millisecond duration read as hours:minutes:seconds with no
        // local offset. For example, 3723000 becomes "01:02:03", and 24 hours or more wraps back
        // to 00.
        val sdf = SimpleDateFormat("HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("Etc/UTC")
        return sdf.format(timeMillis)
    }

}
