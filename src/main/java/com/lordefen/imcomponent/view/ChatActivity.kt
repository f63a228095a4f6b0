/*
 * Runs one chat screen: a RecyclerView of messages is bound to MessageAdapter and fed from
 * ChatViewModel's LiveData and Rx streams, while text, voice, images, video, location and custom
 * JSON payloads are sent through the view model. initView finds the views and wires the ChatInput
 * callbacks. initData builds the adapter, subscribes to the message streams and starts
 * KeyboardListener. keyboardShowed and keyboardHeight track the keyboard; the two animator lambdas
 * read them to slide the input bar and the list up, or back to zero translation. Pickers and
 * detail screens are launched with the companion request codes, and their results return through
 * onActivityResult.
 */
package com.lordefen.imcomponent.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import chat.ChatItemAnimator
import app.chat.adapter.MessageAdapter
import app.chat.adapter.TimestampDecoration
import common.StoragePaths
import app.common.RxSchedulers
import app.common.isSdcardExist
import app.common.safeToJSON
import app.group.model.Conversation
import app.navigation2.Router
import app.net.ServerUrls
import app.prefs.PrefsCache
import app.repository.TencentIMManager
import app.log.LogUtil
import util.R
import widget.KeyboardListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imcomponent.base.BaseTitleActivity
import com.lordefen.imcomponent.bean.DataBean
import com.lordefen.imcomponent.bean.GoodsListBean
import com.lordefen.imcomponent.widget.ChatInput
import com.lordefen.imcomponent.widget.RecorderTipsView
import com.lzy.imagepicker.bean.ImageItem

import imagemodule.ImagePickerManager

import io.reactivex.functions.Consumer

import java.io.File
import java.io.FileOutputStream

import kotlin.math.abs

import viewmodel.ChatViewModel

/**
 * Registered with ARouter under "/im/chat" so other modules can open it by path; the companion
 * holds the extra keys and request codes it shares with the screens it talks to.
 */
@Route(path = "/im/chat")
class ChatActivity : BaseTitleActivity<ChatViewModel>() {
    companion object {
        const val EXTRA_CONVERSATION_ID = "conversationID"
        const val EXTRA_BELONG_ID = "belongID"
        const val EXTRA_CONVERSATION_TYPE = "conversationType"
        const val EXTRA_CONVERSATION_DRAFT = "conversationDraft"
        /**
         * Compared with the EXTRA_ACTION string that a detail screen returns; on a match, history
         * is cleared in both the view model and the adapter.
         */
        const val ACTION_CLEAR_MESSAGE = "clearMessage"
        const val EXTRA_ACTION = "conversationAction"

        /**
         * Each code is distinct, and onActivityResult switches on it, so a launched screen must
         * use the code whose branch parses its result. The product and auction pickers both launch
         * with REQUEST_PRODUCT and share one branch.
         */
        const val REQUEST_IMAGE = 0x3E9
        const val REQUEST_CAMERA = 0x3EA
        const val REQUEST_VIDEO = 0x3EB
        const val REQUEST_LOCATION = 0x3EC
        const val REQUEST_PRODUCT = 0x3ED
        const val REQUEST_AUCTION = 0x3EE
        const val REQUEST_LIVE = 0x3EF
        const val REQUEST_DETAIL = 0x3F0
    }

    private lateinit var mContainer: RelativeLayout
    private lateinit var mIvDisturb: ImageView
    /**
     * Fallback shared element used on return from image preview when the returned message's own
     * image view is not laid out.
     */
    private lateinit var mIvTransition: ImageView
    private lateinit var mRecorderView: RecorderTipsView
    private lateinit var mRvChat: RecyclerView
    private lateinit var mChatInput: ChatInput
    private lateinit var mChatAdapter: MessageAdapter
    /**
     * Set in openCamera and read when the REQUEST_CAMERA result arrives, so it must hold the photo
     * path across the camera round trip.
     */
    private var cameraFile: File? = null
    /**
     * True while KeyboardListener reports a nonzero height; it decides whether a tap on the list
     * hides only the keyboard, and whether a new message re-lifts the list.
     */
    private var keyboardShowed = false
    /**
     * Y of the last ACTION_DOWN on the list, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downY = 0f
    // 键盘显示/消失监听工具
    private lateinit var keyboardListener: KeyboardListener

    // 键盘高度
    private var keyboardHeight = 868f

    // 容器上移动画
    private val liftUpAnimator: () -> Unit = {
        val recyclerViewContentHeight = getRecyclerViewContentHeight()
        val animatorSet = AnimatorSet()

        val offset = -(keyboardHeight)
        val anim =
            ObjectAnimator.ofPropertyValuesHolder(
                mChatInput,
                PropertyValuesHolder.ofFloat("translationY", offset)
            )
        anim.interpolator = AccelerateDecelerateInterpolator()

        val height = mRvChat.height - recyclerViewContentHeight
        LogUtil.i(
            "recyclerViewContentHeight",
            """
            recyclerViewContentHeight : $recyclerViewContentHeight
            height : $height 
            keyboardHeight : $keyboardHeight
            mRvChat.height : ${mRvChat.height}
            menuView.height : ${mChatInput.menuView.measuredHeight}
            translationY : ${mRvChat.translationY}
        """.trimMargin()
        )
        if (recyclerViewContentHeight < mRvChat.height && height >= 0) {
            // height is the empty gap below the last laid-out row. When the gap is smaller than
            // the keyboard, the list rises only by the shortfall: with a list of 1500 and content
            // of 1000 the gap is 500, so with keyboardHeight 868 the list moves by -368 while the
            // input moves by -868. A gap at least as tall as the keyboard (content 400, gap 1100)
            // lets the keyboard cover empty space, so only the input bar moves.
            if (height < keyboardHeight && height > 0) {
                val rvAnim =
                    ObjectAnimator.ofPropertyValuesHolder(
                        mRvChat,
                        PropertyValuesHolder.ofFloat(
                            "translationY",
                            -(keyboardHeight - height)
                        )
                    )
                rvAnim.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.playTogether(rvAnim, anim)
            } else {
                animatorSet.playTogether(anim)
            }
        } else {
            // Laid-out content fills the list height, so the list shifts by the full keyboard
            // height together with the input bar.
            val rvAnim =
                ObjectAnimator.ofPropertyValuesHolder(mRvChat, PropertyValuesHolder.ofFloat("translationY", offset))

            rvAnim.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.playTogether(rvAnim, anim)
        }
        animatorSet.duration = 200
        if (mRvChat.translationY != -keyboardHeight) {
            // Skipped when the list already sits at the full lift, so repeated calls from keyboard
            // and new-message events do not restart it; any partial offset is re-animated to the
            // newly computed target.
            animatorSet.start()
        }
    }

    // 容器下移动画
    private val fallDownAnimator: () -> Unit = {
        LogUtil.i("RecyclerView translationY", (-mRvChat.translationY).toString())
        val animatorSet = AnimatorSet()
        val rvAnim = ObjectAnimator.ofPropertyValuesHolder(
            mRvChat,
            PropertyValuesHolder.ofFloat("translationY", 0f)
        )
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            mChatInput,
            PropertyValuesHolder.ofFloat("translationY", 0f)
        )
        rvAnim.interpolator = LinearInterpolator()
        anim.interpolator = LinearInterpolator()
        animatorSet.playTogether(anim, rvAnim)
        animatorSet.duration = 150
        animatorSet.start()
    }

    /**
     * Finds the image view of the message with msgId for the return transition. Returns null when
     * the adapter reports -1, or when that position has no laid-out view holder (for example,
     * scrolled off screen); onActivityReenter then uses mIvTransition.
     */
    private fun getTransitionView(msgId: String): View? {
        val position = mChatAdapter.getTransitionByMsgId(msgId)
        if (position == -1) {
            return null
        }
        return mRvChat.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.iv_chat_img)
    }

    /**
     * Accepts only http or https, case-insensitively. A null url, a url with no scheme after
     * Uri.parse, or any other scheme returns false, so such goods links never reach the web route.
     */
    private fun isWebUrl(url: String?): Boolean {
        val scheme = Uri.parse(url ?: return false).scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    /**
     * Sums the decorated heights (item plus decoration insets) of the children the layout manager
     * currently has attached, not of every adapter item, so it measures only what is laid out.
     * liftUpAnimator compares the sum with the list height to judge how much empty space remains.
     * Returns 0 while no layout manager is set.
     */
    private fun getRecyclerViewContentHeight(): Int {
        val layoutManager = mRvChat.layoutManager ?: return 0

        LogUtil.i(
            "recyclerViewContentHeight childCount ",
            layoutManager.childCount.toString()
        )
        var recyclerViewContentHeight = 0
        for (index in 0 until layoutManager.childCount) {
            val childView = layoutManager.getChildAt(index) ?: continue
            val decoratedHeight = layoutManager.getDecoratedMeasuredHeight(childView)
            recyclerViewContentHeight += decoratedHeight
            LogUtil.i(
                "recyclerViewContentHeight decoratedHeight $index",
                decoratedHeight.toString()
            )
        }
        return recyclerViewContentHeight
    }

    /**
     * Shows a send-product card when the intent carries a "productInfo" JSON string; without that
     * extra, or when safeToJSON yields null, the card stays hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun initProductInfoIfNecessary() {
        val productString = intent.getStringExtra("productInfo") ?: return
        val productInfo = safeToJSON(productString, GoodsListBean::class.java) ?: return
        findViewById<CardView>(R.id.cv_send_product_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_product_name).text = productInfo.goods_name
        findViewById<TextView>(R.id.tv_product_price).text = "￥ ${productInfo.goods_price}"
        com.bumptech.glide.Glide.with(this).load(productInfo.goods_image)
                .into(findViewById<ImageView>(R.id.iv_product))
        if (productInfo.type == 1) {
            productInfo.type = 1
        } else {
            productInfo.type = 2
        }
        // The send button sends the original extra string as a custom message, not a re-serialized
        // bean, and then hides the card.
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            viewModel.sendCustomMessage(productString)
            // 发送完隐藏
            findViewById<CardView>(R.id.cv_send_product_container).visibility = View.GONE
        }
        findViewById<IconTextView>(R.id.it_close).setOnClickListener {
            findViewById<CardView>(R.id.cv_send_product_container).visibility = View.GONE
        }
    }

    /**
     * Launches the system camera to write a JPEG into the image directory, named from the login
     * user and the current millis. Without external storage it only shows a toast and leaves
     * cameraFile unchanged.
     */
    private fun openCamera() {
        if (!isSdcardExist()) {
            toast(R.string.im_text_sd_card_does_not_exist)
            return
        }
        cameraFile =
                File(
                    StoragePaths.paths.getImagePath(),
                    TencentIMManager.getLoginUser() + System.currentTimeMillis() + ".jpg"
                )
        // Creates the image directory if it is missing, so the camera app has somewhere to write.
        cameraFile!!.parentFile.mkdirs()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val contentValues = ContentValues(1)
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile!!.absolutePath)
            val uri =
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent, REQUEST_CAMERA)
        } else {
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile)
                ),
                REQUEST_CAMERA
            )
        }
    }

    /**
     * Wires the data flow: hands the animator lambdas to ChatInput, builds the adapter, subscribes
     * to the history, new-message, nickname, status and conversation streams, and sets up click,
     * touch, scroll, item-animator and keyboard handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // ChatInput gets both animators as hooks; they read keyboardHeight and the list's current
        // layout when invoked, not when assigned.
        mChatInput.liftUpView = liftUpAnimator
        mChatInput.fallDownView = fallDownAnimator

        mChatAdapter = MessageAdapter(this)
        // Avatar taps do nothing until a conversation is loaded, or while it is invalid. Otherwise
        // the view model resolves a user type for the id, and the profile screen opens with both
        // values.
        mChatAdapter.setOnAvatarClickListener { userID ->
            viewModel.conversation.value?.let {
                if (!it.isInvalid) {
                    viewModel.performIntent(userID) { userType ->
                        startActivity(Intent(this, UserInfoActivity::class.java).apply {
                            putExtra("extraID", userID)
                            putExtra("user_type", userType)
                        })
                    }
                }
            }
        }

        // Older history arrives here and is prepended. If the adapter was empty before, this is
        // the first batch, so the list jumps to the batch's last item.
        viewModel.incrementMessages.observe(this, Observer {
            LogUtil.i("加载更多", it.toString())
            val isEmpty = mChatAdapter.mData.isEmpty()
            mChatAdapter.addDataToHead(it)
            if (isEmpty) {
                mRvChat.scrollToPosition(it.size - 1)
            }
        })

        addSubscribe(viewModel.onNewMessage.compose(RxSchedulers.toMainThread())
            .subscribe { messages ->
                LogUtil.i("收到新消息", messages.toString())
                mChatAdapter.addItem(messages)
                // Follows the new message only when the list was already at the bottom (it cannot
                // scroll down) or the current user sent it; a user reading older history is not
                // pulled down by incoming messages.
                if (!mRvChat.canScrollVertically(1) || messages.senderID == TencentIMManager.getLoginUser()) {
                    mRvChat.scrollToPosition(mChatAdapter.itemCount - 1)
                }
                // 当输入工具可见时
                if (keyboardShowed || mChatInput.isExpendMenuShow()) {
                    // With the keyboard or the extend menu open, the added row changes the content
                    // height, so liftUpAnimator reruns after 200 ms to recompute the list offset.
                    mRvChat.postDelayed({
                        liftUpAnimator()
                    }, 200)
                }
            })

        // Toggling nickname display rebinds every row.
        viewModel.isShowNick.observe(this, Observer {
            mChatAdapter.apply {
                isShowNick = it
                notifyDataSetChanged()
            }
        })

        // Status changes are applied to existing rows on the main thread.
        addSubscribe(viewModel.onMessageStatusChange.compose(RxSchedulers.toMainThread())
            .subscribe {
                mChatAdapter.updateMessageStatus(it)
            })

        // A null conversation only logs. An invalid one shows its name, hides the detail icon and
        // stops there, leaving no way into details. Type 1 opens the single-chat detail screen.
        // Any other type opens the group screen and shows the mute icon when isMuteNOTE is set.
        // Both return through REQUEST_DETAIL, which can ask for the messages to be cleared.
        viewModel.conversation.observe(this, Observer<Conversation?> {
            if (it == null) {
                LogUtil.e("获取Conversation失败")
                return@Observer
            }

            mTvTitle.text = it.name
            mIvTitleRight.visibility = if (it.isInvalid) View.GONE else View.VISIBLE
            if (it.isInvalid) return@Observer

            if (it.type == 1) {
                mIvTitleRight.setImageResource(R.drawable.chat_details_single)
                mIvTitleRight.setOnClickListener { _ ->
                    val intent = Intent(this@ChatActivity, SingleChatDetailActivity::class.java)
                            .putExtra("conversation_id", it.id)
                    startActivityForResult(intent, REQUEST_DETAIL)
                }
            } else {
                mIvTitleRight.setImageResource(R.drawable.chat_details_group)
                mIvDisturb.visibility = if (it.isMuteNOTE) View.VISIBLE else View.GONE
                mIvTitleRight.setOnClickListener { _ ->
                    val intent = Intent(this@ChatActivity, GroupChatDetailActivity::class.java)
                            .putExtra("conversation_id", it.id)
                    startActivityForResult(intent, REQUEST_DETAIL)
                }
            }
        })

        mRvChat.adapter = mChatAdapter

        // Resend taps from the adapter are forwarded to the view model.
        mChatAdapter.setResendCallBack {
            viewModel.resendMessage(it)
        }
        // Clicks dispatch on message.type in pairs or groups. Every branch except the voice one
        // first clears the adapter's voice animation and stops playback, so opening another
        // message or screen silences a playing clip.
        mChatAdapter.setOnMessageClickListener { message, holder ->
            LogUtil.i("onItemHolderClick", "")
            when (message.type) {
                5, 6 -> {
                    mChatAdapter.clearAnimation()
                    viewModel.stopPlay()
                    // 点击图片查看大图
                    val viewHolder = holder as MessageAdapter.ImageViewHolder
                    val intent = Intent(this, IMImagePreviewActivity::class.java)
                        .apply {
                            putExtra("conversation_id", message.conversationID)
                            putExtra("msg_id", message.id)
                        }
                    val bundle =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@ChatActivity,
                            viewHolder.mIvContent,
                            "image"
                        )
                            .toBundle()
                    startActivity(intent, bundle)
                }

                // When voicePlaying is true, the clip at voicePath plays and the completion
                // listener clears the animation; a null voicePath plays nothing. When it is false,
                // playback stops. Either way, voiceRead is set to 1 and persisted, only the first
                // time.
                3, 4 -> {
                    //开始播放语音消息
                    if (message.voicePlaying) {
                        message.voicePath?.let {
                            viewModel.playRecord(it, MediaPlayer.OnCompletionListener {
                                LogUtil.i("完成播放")
                                mChatAdapter.clearAnimation()
                                val viewHolder = holder as MessageAdapter.VoiceViewHolder
                            })
                        }
                    }
                    //停止播放语音消息
                    else {
                        viewModel.stopPlay()
                    }
                    // 更新语音已读
                    if (message.voiceRead != 1) {
                        message.voiceRead = 1
                        viewModel.onMessageUpdate(message)
                    }
                }
                // The local video player gets the message's videoPath.
                13, 14 -> {
                    mChatAdapter.clearAnimation()
                    viewModel.stopPlay()
                    //启动本地视频播放
                    val intent = Intent(this, IMVideoActivity::class.java)
                        .putExtra("video_uri", message.videoPath)
                    startActivity(intent)
                }
                // The map route receives the message's coordinates and description along with the
                // flag and type extras.
                9, 10 -> {
                    mChatAdapter.clearAnimation()
                    viewModel.stopPlay()
                    //查看地图
                    val clz = Router.getNavigateDestination("/map/content")
                    startActivity(Intent(this, clz).apply {
                        putExtra("latitude", message.locationLatitude)
                        putExtra("longitude", message.locationLongitude)
                        putExtra("address", message.locationDesc)
                        putExtra("flag", 1)
                        putExtra("type", "chat")
                    })
                }
                // customData is parsed as GoodsListBean, and goods_url opens in the web route only
                // if isWebUrl accepts it. Types 15 and 16 get the goods-detail title; 17 and 18
                // get the auction-detail title. Unparsable data or a non-web URL does nothing.
                15, 16, 17, 18 -> {
                    mChatAdapter.clearAnimation()
                    viewModel.stopPlay()
                    //打开h5页面
                    val bean = safeToJSON(message.customData, GoodsListBean::class.java)
                    bean?.apply {
                        if (!isWebUrl(goods_url)) {
                            return@apply
                        }
                        val map = mapOf(
                                "url" to goods_url,
                                "titleName" to if (message.type < 17) "商品详情" else "拍品详情"
                        )
                        val bundle = Bundle()
                        for (pair in map) {
                            bundle.putString(pair.key, pair.value)
                        }
                        Router.navigateActivity("/web/activity", bundle)
                    }

                }
                // The room id comes from the parsed DataBean unless it equals 0, in which case the
                // raw JSON's "num" string is used. It is URL-encoded into the show_live page on
                // the server base URL, which opens in the web route.
                26, 27 -> {
                    mChatAdapter.clearAnimation()
                    viewModel.stopPlay()
                    val bean = safeToJSON(message.customData, DataBean::class.java)
                    val json = JSON.parseObject(message.customData)
                    val room_id = if (bean?.room_id != 0) bean?.room_id else json.getString("num")
                    val url = ServerUrls.getUNSTABLE_MAIN() + "/LiveClient/live/show_live.html?room_id=${Uri.encode(room_id?.toString())}"
                    val map = mapOf(
                            "title" to "预展页面",
                            "url" to url
                    )
                    val bundle = Bundle()
                    for (pair in map) {
                        bundle.putString(pair.key, pair.value)
                    }
                    Router.navigateActivity("/web/activity", bundle)
                }
                else -> {
                    mChatAdapter.clearAnimation()
                    viewModel.stopPlay()
                }

            }
        }
        mRvChat.addItemDecoration(TimestampDecoration(this))

        // A tap is an up event within 8 px of the down point: down at 500 and up at 505 gives 5, a
        // tap; up at 520 gives 20, a drag. A tap hides the keyboard when it is shown, otherwise
        // the extend menu or keyboard, and consumes the event. Drags reset downY and, like every
        // other action, return false so the RecyclerView still scrolls.
        mRvChat.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = motionEvent.y
                }
                MotionEvent.ACTION_UP -> {
                    if (abs(downY - motionEvent.y) > 8) {
                        downY = 0F
                    } else {
                        if (keyboardShowed) {
                            mChatInput.hideKeyboard()
                        } else {
                            mChatInput.hideExtendOrKeyboard()
                        }
                        downY = 0F
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }

        // Requests older messages while item 0 is at least partly visible and the list can still
        // scroll up; this fires on every scroll callback that meets the condition. The cast needs
        // the LinearLayoutManager set just below.
        mRvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = mRvChat.layoutManager as LinearLayoutManager
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && mRvChat.canScrollVertically(-1)) {
                    viewModel.loadMoreMessage()
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        mRvChat.layoutManager = layoutManager

        // Replaces the animator configured in initView; disabling change animations stops rows
        // from flashing when they are notified of changes such as status updates.
        val itemAnimator: SimpleItemAnimator = ChatItemAnimator()
        // 禁止item刷新时闪烁
        itemAnimator.supportsChangeAnimations = false

        mRvChat.itemAnimator = itemAnimator

        // A height of 0 means hidden. A shown keyboard whose height differs from the stored one
        // schedules liftUpAnimator after 300 ms. The stored height is updated right after that
        // check, so the delayed run uses the new value: stored 868 and reported 900 lifts by 900,
        // while a repeated 868 schedules nothing here. Nonzero heights also go to PrefsCache for
        // initView to restore. On hide, the views fall back only if ChatInput reports
        // needFallDown.
        keyboardListener = KeyboardListener(this)
        keyboardListener.setOnKeyboardStatusChangeListener {
            keyboardShowed = it != 0
            if (keyboardHeight != it.toFloat() && keyboardShowed) {
                mRvChat.postDelayed({
                    liftUpAnimator()
                }, 300)
            }
            if (it != 0) {
                keyboardHeight = it.toFloat()
                PrefsCache.putInt("keyboardHeight", it)
            }
            if (!keyboardShowed && mChatInput.needFallDown()) {
                fallDownAnimator()
            }
        }

        // The product card is set up after all other listeners. Keyboard monitoring starts only
        // after its callback is registered and the list is configured.
        initProductInfoIfNecessary()
        // 开启键盘监听
        keyboardListener.show()
    }

    override fun initLayoutID(): Int {
        return R.layout.activity_chat
    }

    /**
     * Looks up the views, makes the window background transparent, restores the stored keyboard
     * height and wires the ChatInput callbacks for voice, text and the extend menu.
     */
    override fun initView() {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The default item animator is tuned here; initData later installs ChatItemAnimator in its
        // place.
        mRvChat = findViewById(R.id.rv_chat_content)
        (mRvChat.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (mRvChat.itemAnimator as DefaultItemAnimator).moveDuration = 0
        (mRvChat.itemAnimator as DefaultItemAnimator).changeDuration = 0

        mIvDisturb = findViewById(R.id.disturb)
        mChatInput = findViewById(R.id.cl_chat_menu)
        mContainer = findViewById(R.id.ll)
        mIvTransition = findViewById(R.id.iv_transition)
        mRecorderView = findViewById(R.id.recorder)

        // OnDrawListener fires on every draw, so the draftInit flag makes the draft from the
        // intent load only once, on the first draw.
        mChatInput.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                if (mChatInput.draftInit) return
                mChatInput.initDraft(intent.getStringExtra(EXTRA_CONVERSATION_DRAFT) ?: "")
                mChatInput.draftInit = true
            }

        })
        // 读取缓存中的键盘高度
        keyboardHeight = PrefsCache.getInt("keyboardHeight", 868) * 1f

        // Voice recording follows ChatInput's press gesture. DOWN shows the overlay and starts
        // recording, feeding sound levels to it. PRE_CANCEL switches to the cancel hint, and
        // RESUME_SPEAK switches back. UP hides the overlay and stops recording. CANCEL hides it
        // and releases the recording.
        mChatInput.setOnSpeakPressCallback {
            when (it) {
                ChatInput.SpeakAction.DOWN -> {
                    mRecorderView.visibility = View.VISIBLE
                    mRecorderView.showRecordView()
                    viewModel.startRecord(Consumer<Int> {
                        mRecorderView.setSoundLevel(it)
                    })

                }
                ChatInput.SpeakAction.RESUME_SPEAK -> {
                    mRecorderView.showRecordView()
                }
                ChatInput.SpeakAction.UP -> {
                    mRecorderView.visibility = View.GONE
                    viewModel.stopRecord()
                }
                ChatInput.SpeakAction.PRE_CANCEL -> {
                    mRecorderView.showCancelView()
                }
                ChatInput.SpeakAction.CANCEL -> {
                    mRecorderView.visibility = View.GONE
                    viewModel.releaseRecord()
                }
            }
        }
        mChatInput.setOnTextMsgSend {
            viewModel.sendTextMessage(it)
        }
        // Extend-menu indexes: 0 image picker, 1 camera, 2 video grid, 3 map picker, 4 and 5 the
        // push-product screen with push_product or push_auction, 6 live push. Each launch uses the
        // request code whose onActivityResult branch parses the returned data.
        mChatInput.setOnExtendMenuClickListener {
            when (it) {
                // The picker result comes back under REQUEST_IMAGE and is accepted only with
                // result code 1004.
                0 -> {
                    //点击相册
                    ImagePickerManager.openPickerView(
                        this,
                        9,
                        ImagePickerManager.SourceType.CAMERA,
                        REQUEST_IMAGE
                    )
                }
                1 -> {
                    //点击拍照
                    openCamera()
                }
                2 -> {
                    // 点击视频
                    val intent = Intent(this, VideoGridActivity::class.java)
                    startActivityForResult(intent, REQUEST_VIDEO)
                }
                3 -> {
                    // 点击位置
                    val clz = Router.getNavigateDestination("/map/content")
                    val intent = Intent(this, clz).apply {
                        putExtra("type", "chat")
                    }
                    startActivityForResult(intent, REQUEST_LOCATION)
                }
                4 -> {
                    //推送商品
                    val intent = Intent(this, PushProductActivity::class.java).apply {
                        putExtra("push_type", "push_product")
                    }
                    startActivityForResult(intent, REQUEST_PRODUCT)
                }
                5 -> {
                    //点击拍品
                    val intent = Intent(this, PushProductActivity::class.java).apply {
                        putExtra("push_type", "push_auction")
                    }
                    startActivityForResult(intent, REQUEST_PRODUCT)
                }
                6 -> {
                    //推送预展
                    val intent = Intent(this, PushLiveActivity::class.java)
                    startActivityForResult(intent, REQUEST_LIVE)
                }
            }
        }
    }

    /**
     * Runs on return to this activity. With RESULT_OK and data, the exit shared element named
     * "image" is remapped to the laid-out image view of the returned msg_id, or to mIvTransition
     * when that view is not laid out.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            val msgId = data.getStringExtra("msg_id") ?: ""
            val imageView: View? = getTransitionView(msgId)
            LogUtil.i("imageView", imageView?.toString())
            if (imageView != null) {
                ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {
                    override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                        names?.clear()
                        sharedElements?.clear()
                        names?.add("image")
                        sharedElements?.put("image", imageView)
                        // The callback replaces itself with an empty one after its first mapping,
                        // so later transitions out of this activity do not reuse it.
                        setExitSharedElementCallback(object : SharedElementCallback() {})
                    }
                })

            } else {
                // 找不到对应图片时用过渡View代替
                ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {
                    override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                        names?.clear()
                        sharedElements?.clear()
                        names?.add("image")
                        sharedElements?.put("image", mIvTransition)
                        setExitSharedElementCallback(object : SharedElementCallback() {})
                    }
                })

            }
        }
        super.onActivityReenter(resultCode, data)
    }

    /**
     * The camera branch checks only RESULT_OK, since the photo path was fixed in cameraFile before
     * launch. Every other branch needs a non-null Intent, and the image and detail branches check
     * their own conditions first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CAMERA -> if (resultCode == RESULT_OK) {
                cameraFile?.let {
                    viewModel.sendImageMessage(it.absolutePath)
                }
            }
            // Handled whenever data is present, regardless of resultCode. A MINI_KIND thumbnail is
            // written as JPEG at quality 100 to a "thvideo" plus millis file in the image
            // directory, and its size is sent with the video path and duration. Any exception,
            // such as a missing path or a null bitmap, is logged and shown as a toast, and no
            // message is sent.
            REQUEST_VIDEO -> {
                if (data != null) {
                    val duration = data.getIntExtra("dur", 0)
                    val path = data.getStringExtra("path")
                    val tFile =
                        File(StoragePaths.paths.getImagePath(), "thvideo" + System.currentTimeMillis())
                    var out: FileOutputStream? = null
                    try {
                        out = FileOutputStream(tFile)
                        val bitmap = ThumbnailUtils.createVideoThumbnail(
                            path,
                            MediaStore.Images.Thumbnails.MINI_KIND
                        )
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.close()
                        val thumbPath = tFile.absolutePath
                        viewModel.sendVideoMessage(
                            path!!,
                            duration.toLong(),
                            thumbPath,
                            bitmap.height.toLong(),
                            bitmap.width.toLong()
                        )
                    } catch (e: Exception) {
                        LogUtil.e("处理视频消息失败", e.toString())
                        toast("视频不存在")
                    } finally {
                        out?.close()
                    }

                }
            }
            // Sent only with a non-empty address; otherwise a toast is shown. Missing coordinates
            // read as 0.0. Note that the view model takes longitude before latitude.
            REQUEST_LOCATION -> {
                if (data != null) {
                    val latitude = data.getDoubleExtra("latitude", 0.0)
                    val longitude = data.getDoubleExtra("longitude", 0.0)
                    val address = data.getStringExtra("address")
                    val path = data.getStringExtra("path")
                    if (address == null || address == "") {
                        toast(R.string.im_text_unable_to_get_location)
                    } else {
                        viewModel.sendLocationMessage(address, longitude, latitude, path)
                    }
                }
            }
            // Each selected ImageItem is sent as its own image message, in list order.
            REQUEST_IMAGE -> {
                if (resultCode != 1004) {
                    return
                }
                if (data != null) {
                    val paths =
                            data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    for (path in paths) {
                        viewModel.sendImageMessage(path.path)
                    }
                }
            }
            // pushResult holds a JSON array of GoodsListBean. Each element is re-serialized and
            // sent as a separate custom message, so n picks yield n messages; a null array sends
            // nothing.
            REQUEST_PRODUCT, REQUEST_AUCTION -> {
                if (data != null) {
                    val data1 = data.getStringExtra("pushResult")
                    val i = JSON.parseArray(data1, GoodsListBean::class.java)
                    i?.forEach {
                        val customData = JSON.toJSONString(it)
                        viewModel.sendCustomMessage(customData)
                    }
                }
            }
            // extra_live is sent element by element as JSON, only when it is a List; anything else
            // is ignored.
            REQUEST_LIVE -> {
                if (data != null) {
                    val list = data.getSerializableExtra("extra_live")
                    if (list is List<*>) {
                        list.forEach {
                            val customData = JSON.toJSONString(it)
                            viewModel.sendCustomMessage(customData)
                        }
                    }
                }
            }
            // A detail result without an action returns early. ACTION_CLEAR_MESSAGE clears
            // messages through the view model and empties the adapter so the screen matches.
            REQUEST_DETAIL -> {
                data?.let {
                    val action = it.getStringExtra(EXTRA_ACTION) ?: return
                    when(action) {
                        ACTION_CLEAR_MESSAGE -> {
                            viewModel.clearMessage()
                            mChatAdapter.setData(emptyList())
                        }
                    }
                }
            }
        }
    }

    /**
     * Back closes the extend menu first; only a back press with the menu closed leaves the
     * activity.
     */
    override fun onBackPressed() {
        if (mChatInput.isExpendMenuShow()) {
            mChatInput.hideExtendOrKeyboard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stops keyboard monitoring and clears the current conversation that onResume sets.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardListener.dismiss()
        viewModel.resetCurrentConversation()
    }

    /**
     * Stops any voice playback whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopPlay()
    }

    /**
     * Marks this conversation as current each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setCurrentConversation()
    }

    /**
     * Discards any unfinished recording and saves the input text as the draft each time the screen
     * stops.
     */
    override fun onStop() {
        super.onStop()
        viewModel.releaseRecord()
        viewModel.saveDraft(mChatInput.getTextInput())
    }
}
