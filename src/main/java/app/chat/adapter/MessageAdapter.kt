/*
 * Binds a list of chat messages to RecyclerView rows. Each message type picks a send or receive
 * layout, and one ViewHolder subclass per kind of content fills it. Every holder shares avatar,
 * nickname and send-status handling from BaseMessageViewHolder. A full bind runs those before the
 * subclass's initData, while a payload rebind only refreshes the status views. Click handlers are
 * attached once, when a holder is created, and look up the message in mData at click time before
 * passing it to the callbacks the host registers. The adapter also tracks one playing voice row
 * (animator, holder, message), which clearAnimation and VoiceViewHolder hand between them, and
 * keeps avatar URLs and display names in maps that live as long as the adapter.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.media.ExifInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.log.LogUtil
import app.chat.R
import app.common.TimeFormatter
import app.common.getResString
import app.common.safeToJSON
import app.emoji.getSmiledText
import app.group.model.Message2
import app.message2.MessageStatus
import app.repository.UserSession as Repository
import com.bumptech.glide.Glide
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imcomponent.bean.DataBean
import com.lordefen.imcomponent.bean.GoodsListBean
import com.lordefen.imcomponent.widget.BubbleLayout
import imageload.ImageTransformHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornerTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef
import recyclerview.BaseRecyclerViewAdapter
import ui.DensityUtil
import java.io.File
import java.io.IOException
import kotlin.math.max

/**
 * 聊天适配器
 */
class MessageAdapter(val mContext: Context) : BaseRecyclerViewAdapter<Message2>() {

    /**
     * Set through setOnMessageClickListener. Because it is lateinit, a click on any row that
     * forwards clicks (voice, video, image, location, CustomViewHolder, live) throws if it was
     * never set.
     */
    private lateinit var messageClickListener: (Message2, RecyclerView.ViewHolder) -> Unit
    private var resendCallback: ((Message2) -> Unit)? = null
    /**
     * These three fields describe the voice row whose animation is running. VoiceViewHolder fills
     * them and clearAnimation empties them, so starting one voice row first stops the previous
     * one.
     */
    private var voiceAnimator: AnimationDrawable? = null
    private var currentPlayHolder: VoiceViewHolder? = null
    private var currentVoiceMessage: Message2? = null
    /**
     * Called with the sender's ID when an avatar is tapped; loadAvatar attaches it again on every
     * bind.
     */
    private var avatarClickListener: ((String) -> Unit)? = null

    // 头像列表
    private val userAvatars  = hashMapOf<String, String>()

    // 昵称列表
    private val userDisplayName by lazy {
        hashMapOf<String, String>()
    }

    /**
     * Returns the adapter's own map object, not a copy, so entries a caller adds or removes are
     * the ones the adapter sees.
     */
    fun getUserDisplayName2() = userDisplayName

    // 是否显示昵称
    var isShowNick = false

    /**
     * 暂停语音动画
     */
    fun clearAnimation() {
        // The animator is dropped only when it is still running; a finished one stays referenced
        // until the next voice click replaces it.
        if (voiceAnimator != null && voiceAnimator!!.isRunning) {
            voiceAnimator?.stop()
            voiceAnimator = null
        }
        // Resets the last playing row to its still icon and clears the flag on its message, so a
        // later rebind of that message shows it stopped instead of starting the animation again.
        currentVoiceMessage?.let {
            currentPlayHolder?.stopAnimation(it)
            currentVoiceMessage?.voicePlaying = false
        }
        currentPlayHolder = null
        currentVoiceMessage = null
    }


    /**
     * The last matching index wins, as an adapter position (one more with a header). With no
     * match, -1 is returned.
     */
    fun getTransitionByMsgId(msgID: String): Int {
        var index = -1
        for (i in mData.indices) {
            if (mData[i].id == msgID) {
                index = i
            }
        }
        return if (index >= 0 && hasHeader()) index + 1 else index
    }

    /**
     * Position 0 is the header when mHeaderView is set and gets -1. Every other position returns
     * its message's type, shifted down by one past the header; for example, with a header,
     * position 3 reads mData[2].type.
     */
    public override fun getItemViewType(position: Int): Int {
        return if(mHeaderView != null && position == 0) {
            -1
        } else {
            if (mHeaderView != null) {
                mData[position - 1].type
            } else {
                mData[position].type
            }
        }
    }

    /**
     * 设置消息点击事件
     */
    public fun setOnMessageClickListener(block: (Message2, RecyclerView.ViewHolder) -> Unit) {
        messageClickListener = block
    }

    /**
     * 设置重发监听器
     */
    fun setResendCallBack(callBack: (Message2) -> Unit) {
        resendCallback = callBack
    }


    /**
     * 设置头像点击监听器
     */
    fun setOnAvatarClickListener(listener: (String) -> Unit) {
        avatarClickListener = listener
    }

    /**
     * 更新单条消息的发送状态
     */
    public fun updateMessageStatus(messageStatus: MessageStatus) {
        // Every entry with the matching ID gets the new status, but index keeps only the last
        // match, so only that row is notified.
        var index = -1
        for (i in mData.indices) {
            if (mData[i].id == messageStatus.messageID) {
                mData[i].status = messageStatus.status
                index = i
            }
        }
        // An unknown ID changes nothing and sends no notification.
        if (index == -1) {
            return
        }
        // Passing the message as a payload routes the rebind to the payload overload of onBind,
        // which refreshes only the status views and leaves images and text as they are.
        notifyItemChanged(if (mHeaderView != null) index + 1 else index, mData[index])
    }

    /**
     * 创建viewHolder
     */
    override fun onCreate(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Each content kind has a pair of types, one for a *_send layout and one for a *_receive
        // layout: text 1/2, voice 3/4, image 5/6, location 9/10, video 13/14, CustomViewHolder 15
        // and 17/16 and 18, live 26/27. Any other type, including 0, -1 and 20..25, gets the group
        // tip layout.
        val inflater = LayoutInflater.from(mContext)
        return when(viewType) {
            1 -> {
                TextViewHolder(inflater.inflate(R.layout.item_chat_text_send, parent, false))
            }
            3 -> {
                VoiceViewHolder(inflater.inflate(R.layout.item_chat_voice_send, parent, false))
            }
            5 -> {
                ImageViewHolder(inflater.inflate(R.layout.item_chat_img_send, parent, false))
            }
            13 -> {
                VideoViewHolder(inflater.inflate(R.layout.item_chat_video_send, parent, false))
            }
            9 -> {
                LocationViewHolder(inflater.inflate(R.layout.item_chat_location_send, parent, false))
            }
            15, 17 -> {
                CustomViewHolder(inflater.inflate(R.layout.item_chat_url_send, parent, false))
            }
            26 -> {
                LiveViewHolder(inflater.inflate(R.layout.item_chat_live_send, parent, false))
            }
            2 -> {
                TextViewHolder(inflater.inflate(R.layout.item_chat_text_receive, parent, false))
            }
            6 -> {
                ImageViewHolder(inflater.inflate(R.layout.item_chat_img_receive, parent, false))
            }
            14 -> {
                VideoViewHolder(inflater.inflate(R.layout.item_chat_video_receive, parent, false))
            }
            4 -> {
                VoiceViewHolder(inflater.inflate(R.layout.item_chat_voice_receive, parent, false))
            }
            10 -> {
                LocationViewHolder(inflater.inflate(R.layout.item_chat_location_receive, parent, false))
            }
            27 -> {
                LiveViewHolder(inflater.inflate(R.layout.item_chat_live_receive, parent, false))
            }
            16, 18 -> {
                CustomViewHolder(inflater.inflate(R.layout.item_chat_url_receive, parent, false))
            }
            else -> {
                if (viewType !in 20..25) {
                    GroupTipViewHolder(inflater.inflate(R.layout.item_group_msg, parent, false))
                } else {
                    GroupTipViewHolder(inflater.inflate(R.layout.item_group_msg, parent, false))
                }
            }
        }.apply {
            // Listeners are attached once per holder, not per bind. They read the message from
            // mData at click time, so a recycled holder acts on the message it currently shows.
            initListener()
            initResendMsgListener()
        }

    }

    /**
     * Every holder made by onCreate extends BaseMessageViewHolder, so the cast holds for rows this
     * adapter created. Avatar, nickname and status are set first, then the subclass's content in
     * initData.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, message: Message2) {
        val viewHolder = holder as BaseMessageViewHolder
        // 除类型在20..25之间或为0的消息外，加载头像
        if (!(message.type in 20..25 || message.type == 0)) {
            // Types 0 and 20..25 fall to GroupTipViewHolder in onCreate; every other row looks up
            // its sender's avatar.
            viewHolder.loadAvatar(message.senderID)
        }
        // The receiverID is passed as the groupID argument of processNick.
        viewHolder.processNick(message.senderID, message.receiverID)
        viewHolder.initMsgStatus(message)
        viewHolder.initData(message)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Message2>) {
        // Only the first payload is read. updateMessageStatus sends the message itself as that
        // payload.
        val data = payloads[0]
        // 更新发送状态
        val viewHolder = holder as BaseMessageViewHolder
        viewHolder.initMsgStatus(data)
    }

    /**
     * 消息ViewHolder基类
     */
    abstract inner class BaseMessageViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 当前消息的发送状态
        val mIvSendFailed: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_chat_failed) }
        /**
         * These views are looked up lazily and are nullable, so layouts without these IDs skip the
         * status and nickname updates silently.
         */
        val mPbSending: ProgressBar? by lazy { itemView.findViewById<ProgressBar>(R.id.iv_chat_sending) }
        val mTvSendName: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_send_name) }
        /**
         * 绑定监听器
         */
        abstract fun initListener()

        /**
         * 绑定数据
         */
        abstract fun initData(message: Message2)

        /**
         * 初始化消息发送状态
         */
        fun initMsgStatus(message: Message2) {
            // Status 0 shows the failure icon, 2 shows the progress bar, and any other value hides
            // both. This is all the payload rebind changes.
            mIvSendFailed?.visibility = if(message.status == 0) View.VISIBLE else View.GONE
            mPbSending?.visibility = if(message.status == 2) View.VISIBLE else View.GONE
        }


        /**
         * 加载头像
         */
        fun loadAvatar(userID: String) {
            val mIvChatAvatar = itemView.findViewById<ImageView>(R.id.iv_chat_avatar)
            // The URL is read from the cache before the coroutine starts; a miss is looked up and
            // cached by LoadAvatarCoroutine.
            val avatar = ObjectRef<String?>().apply { element = userAvatars[userID] }
            // Each bind launches a new coroutine on the main dispatcher in a fresh scope that is
            // not tied to the holder. The cache map, the pre-read URL and the view are handed to
            // LoadAvatarCoroutine.
            CoroutineScope(Dispatchers.Main).launch {
                // 使用缓存的头像地址加载头像
                LoadAvatarCoroutine(userAvatars, avatar, userID, mIvChatAvatar, itemView)()
            }
            // The listener is replaced on every bind, so a tap reports the ID of the sender shown
            // now.
            mIvChatAvatar?.setOnClickListener {
                avatarClickListener?.invoke(userID)
            }
        }

        /**
         * 处理昵称
         */
        fun processNick(userID: String, groupID: String) {
            // 如果显示名字
            if (this@MessageAdapter.isShowNick) {
                // The label is made visible at once. ProcessNickCoroutine receives the adapter and
                // this holder, which give it the name cache and mTvSendName.
                mTvSendName?.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Main).launch {
                    ProcessNickCoroutine(this@MessageAdapter, this@BaseMessageViewHolder, userID, groupID)()
                }
            } else {
                mTvSendName?.visibility = View.GONE
            }
        }

        /**
         * 初始化消息发送失败的事件监听器
         */
        fun initResendMsgListener() {
            mIvSendFailed?.setOnClickListener {
                // The failure icon is hidden and the progress bar shown before resendCallback
                // runs, so the row switches to its sending look immediately.
                it.visibility = View.GONE
                mPbSending?.visibility = View.VISIBLE
                // getRealPosition turns the holder's adapter position into an mData index,
                // accounting for a header.
                resendCallback?.invoke(mData[getRealPosition(adapterPosition)])
            }
        }

    }

    /**
     * 文本类型信息的ViewHolder
     */
    inner class TextViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mTvText = itemView.findViewById<TextView>(R.id.tv_chat_text)
        val mClContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container)
        override fun initListener() {
        }

        override fun initData(message: Message2) {
            // The text passes through getSmiledText before it is shown.
            mTvText.text = message.text.getSmiledText()
            // Makes the recycled bubble measure itself again for text of a new length.
            mTvText.requestLayout()
        }

    }

    /**
     * 语音类型信息的ViewHolder
     */
    inner class VoiceViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mTvVoiceDuration = itemView.findViewById<TextView>(R.id.tv_chat_voice_duration)
        val mIvVoiceStatus: ImageView? = itemView.findViewById<ImageView>(R.id.iv_voice_status)
        val mIvPlay = itemView.findViewById<ImageView>(R.id.iv_chat_voice_play)
        val mRlContainer = itemView.findViewById<RelativeLayout>(R.id.rl_voice_container)
        override fun initListener() {
            mRlContainer.setOnClickListener {
                val message = mData[getRealPosition(layoutPosition)]
                // The flag is flipped before messageClickListener runs, so the callback sees the
                // state the row is moving to: true to start playback, false to stop it.
                message.voicePlaying = !message.voicePlaying
                messageClickListener.invoke(message, this)
                // Swaps in the animated drawable for the sender's side, stops whatever voice row
                // was playing, then records this row and message as current and starts the new
                // animation.
                if (message.voicePlaying) {
                    if (message.senderID != Repository.instance.loginUser!!) {
                        mIvPlay.setImageResource(R.drawable.voice_from_icon)
                    } else {
                        mIvPlay.setImageResource(R.drawable.voice_to_icon)
                    }
                    // clearAnimation runs after the new drawable is set but before the fields are
                    // replaced, so it stops and resets the previous row, not this one.
                    clearAnimation()
                    // A hard cast: voice_from_icon and voice_to_icon must be AnimationDrawables,
                    // or this throws ClassCastException.
                    voiceAnimator = mIvPlay.drawable as AnimationDrawable
                    currentPlayHolder = this
                    currentVoiceMessage = message
                    voiceAnimator?.start()
                } else {
                    // Stopping uses a safe cast, then sets the still icon for the sender's side.
                    val animation = mIvPlay.drawable as? AnimationDrawable
                    animation?.stop()
                    if (message.senderID != Repository.instance.loginUser!!) {
                        mIvPlay.setImageResource(R.drawable.ease_chatfrom_voice_playing)
                    } else {
                        mIvPlay.setImageResource(R.drawable.ease_chatto_voice_playing)
                    }
                }
                // Any click hides the status indicator, whether playback starts or stops.
                mIvVoiceStatus?.visibility = View.GONE
            }
        }
        /**
         * 暂停动画
         */
        fun stopAnimation(message: Message2) {
            // 停止动画
            val animation = mIvPlay.drawable as? AnimationDrawable
            // Only the icon is reset here; clearAnimation clears the message's voicePlaying flag
            // itself.
            animation?.stop()
            if (message.senderID != Repository.instance.loginUser) {
                mIvPlay.setImageResource(R.drawable.ease_chatfrom_voice_playing)
            } else {
                mIvPlay.setImageResource(R.drawable.ease_chatto_voice_playing)
            }
        }

        /**
         * The duration is shown as the number followed by an apostrophe, and a voiceRead of 1
         * hides the status indicator while any other value shows it. The play icon is then
         * restored from message.voicePlaying, so the animation follows the message and not the
         * recycled view.
         */
        override fun initData(message: Message2) {
            // 设置时间
            mTvVoiceDuration.text = "${message.voiceDuration}'"

            // 设置状态图标
            mIvVoiceStatus?.visibility = if (message.voiceRead == 1) View.GONE else View.VISIBLE
            if (!message.voicePlaying) {
                val animation = mIvPlay.drawable as? AnimationDrawable
                animation?.stop()
                if (message.senderID != Repository.instance.loginUser) {
                    mIvPlay.setImageResource(R.drawable.ease_chatfrom_voice_playing)
                } else {
                    mIvPlay.setImageResource(R.drawable.ease_chatto_voice_playing)
                }
            } else {
                if (message.senderID != Repository.instance.loginUser) {
                    mIvPlay.setImageResource(R.drawable.voice_from_icon)
                } else {
                    mIvPlay.setImageResource(R.drawable.voice_to_icon)
                }
            // A playing message that scrolls back into view makes this row the adapter's current
            // animator and holder without calling clearAnimation.
            this@MessageAdapter.voiceAnimator = mIvPlay.drawable as AnimationDrawable
                currentPlayHolder = this
                currentVoiceMessage = message
            this@MessageAdapter.voiceAnimator?.start()
            }
        }
    }

    /**
     * 视频类型信息的ViewHolder
     */
    inner class VideoViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mIvSnapShot = itemView.findViewById<ImageView>(R.id.iv_chat_video_thumb)
        val mTvVideoDuration = itemView.findViewById<TextView>(R.id.tv_chat_video_duration)
        val container = itemView.findViewById<ConstraintLayout>(R.id.cl_chat_video)
        override fun initListener() {
            mIvSnapShot.setOnClickListener {
                    val message = mData[getRealPosition(adapterPosition)]
                    messageClickListener.invoke(message, this)
            }
        }

        override fun initData(message: Message2) {
            // The stored duration is divided by 1000 before formatting, so 65400 is shown as 65
            // seconds.
            mTvVideoDuration.text = TimeFormatter.toTimeBySecond(message.videoDuration.toInt() / 1000)
            // Height has a floor of 120dp and width a floor of 180dp, and a missing dimension
            // falls back to 120dp, which the width floor raises to 180dp. Example where dp2px(120)
            // is 240 and dp2px(180) is 360: a 200x100 snapshot gets 360 wide and 240 high.
            val height = max(message.videoSnapshotHeight?.toInt() ?: DensityUtil.dp2px(120), DensityUtil.dp2px(120))
            val width = max(message.videoSnapshotWidth?.toInt() ?: DensityUtil.dp2px(120), DensityUtil.dp2px(180))
            // clone copies the container's current constraints, so applying the set changes only
            // the thumbnail's size.
            ConstraintSet().run {
                clone(container)
                constrainHeight(mIvSnapShot.id, height)
                constrainWidth(mIvSnapShot.id, width)
                applyTo(container)
            }
            // Received videos load the snapshot address as a string, while sent ones load it as a
            // local File path.
            if (message.senderID != Repository.instance.loginUser) {
                // 如果是收的消息
                Glide
                        .with(itemView.context)
                        .load(message.videoSnapshotUrl)
                        .transform(ImageTransformHelper.avatarTransform)
                        .into(mIvSnapShot)
            } else {
                // 如果是发的消息
                Glide
                        .with(itemView.context)
                        .load(File(message.videoSnapshotUrl))
                        .transform(ImageTransformHelper.avatarTransform)
                        .into(mIvSnapShot)
            }
        }
    }

    /**
     * 图片类型信息的ViewHolder
     */
    inner class ImageViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mIvContent = itemView.findViewById<ImageView>(R.id.iv_chat_img)

        override fun initListener() {
                mIvContent.setOnClickListener {
                    // The message is resolved at click time from the holder's layout position.
                    val message = mData[getRealPosition(layoutPosition)]
                    messageClickListener.invoke(message, this)
                }
        }

        override fun initData(message: Message2) {
            val root = itemView as ConstraintLayout
            ConstraintSet().run {
                clone(itemView as ConstraintLayout)
                // 如果是收到的图片
                if (message.senderID != Repository.instance.loginUser) {
                    // Received images are sized from the thumb dimensions, which must be non-null
                    // or the !! throws.
                    constrainWidth(mIvContent.id, message.imageThumbWidth!!)
                    constrainHeight(mIvContent.id, message.imageThumbHeight!!)
                    applyTo(itemView as ConstraintLayout)
                    // 获取并设置图片
                    Glide
                            .with(itemView.context)
                            .load(message.imageThumbUrl)
                            .into(mIvContent)
                } else {
                    // 否则为发出的图片
                    // 判断图片尺寸是否合适
                    val maxWidth = DensityUtil.getScreenWidth(itemView.context) / 2
                    val maxHeight = DensityUtil.getScreenHeight(itemView.context) / 3
                    // A bounds-only decode reads the file's dimensions without allocating pixels;
                    // when the file can't be decoded, outWidth and outHeight are not positive.
                    val imageOption = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    // The EXIF read below uses the same path; an unreadable file gives normal
                    // orientation and a wrap-content view size.
                    BitmapFactory.decodeFile(message.imagePath, imageOption)
                    val ep = try {
                        ExifInterface(message.imagePath)
                    } catch (e: IOException) {
                        null
                    }
                    // A missing file or tag gives ORIENTATION_NORMAL, so such images are laid out
                    // unrotated.
                    var orientation = ep?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                            ?: ExifInterface.ORIENTATION_NORMAL
                    // A 90 or 270 degree rotation means the displayed image has its width and
                    // height swapped.
                    val needReverse = orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                            orientation == ExifInterface.ORIENTATION_ROTATE_270
                    // The scale fits the larger raw side: a landscape file is fitted to half the
                    // screen width, and a portrait or square one to a third of the screen height.
                    // The raw, unrotated sizes decide which limit applies.
                    val scale =
                        if (imageOption.outWidth > imageOption.outHeight) maxWidth.toFloat() / imageOption.outWidth
                        else maxHeight.toFloat() / imageOption.outHeight
                    // fheight ends up on the width constraint and fwidth on the height one.
                    // Example: a 2000x1000 file on a screen 1080 wide gives maxWidth 540 and scale
                    // 0.27. Unrotated, fwidth is 270 and fheight 540, so the view is 540 wide and
                    // 270 high. With ROTATE_90 they swap, and the view is 270 wide and 540 high.
                    val fwidth: Int
                    val fheight: Int
                    // 如果原图尺寸大于最大尺寸
                    if (scale < 1) {
                        fwidth = ((if (needReverse) imageOption.outWidth else imageOption.outHeight) * scale).toInt()
                        fheight = ((if (needReverse) imageOption.outHeight else imageOption.outWidth) * scale).toInt()
                    } else {
                        // A scale of 1 or more means the image already fits, so its pixel size is
                        // kept and never enlarged.
                        fwidth = if (needReverse) imageOption.outWidth else imageOption.outHeight
                        fheight = if (needReverse) imageOption.outHeight else imageOption.outWidth
                    }
                    // 设置ImageView的宽高
                    val boundsKnown = imageOption.outWidth > 0 && imageOption.outHeight > 0
                    // When the bounds are unknown, WRAP_CONTENT lets the loaded drawable size the
                    // view.
                    constrainWidth(mIvContent.id, if (boundsKnown) fheight else ConstraintSet.WRAP_CONTENT)
                    constrainHeight(mIvContent.id, if (boundsKnown) fwidth else ConstraintSet.WRAP_CONTENT)
                    applyTo(itemView as ConstraintLayout)
                    // Sent images load from the local path and show default_avatar until the file
                    // is decoded.
                    Glide
                            .with(itemView.context)
                            .load(File(message.imagePath))
                            .transform(ImageTransformHelper.avatarTransform)
                            .placeholder(R.mipmap.default_avatar)
                            .into(mIvContent)
                }
            }
        }
    }

    /**
     * 地点类型信息的ViewHolder
     */
    inner class LocationViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mIvLocation = itemView.findViewById<ImageView>(R.id.tv_chat_location_desc)
        val mTvLocationSimple = itemView.findViewById<TextView>(R.id.tv_simple_location)
        val mTvLocationDetail = itemView.findViewById<TextView>(R.id.tv_detail_location)

        val mLlContainer = itemView.findViewById<BubbleLayout>(R.id.ll_location_container)
        override fun initListener() {
            mLlContainer.setOnClickListener {
                    val message = mData[getRealPosition(adapterPosition)]
                    messageClickListener.invoke(message, this)
            }
        }

        /**
         * The static map is requested at 240x120dp converted to pixels, centered on the message's
         * latitude and longitude at zoom 17.
         */
        override fun initData(message: Message2) {
            // 加载位置截图
            val url = "https://apis.map.qq.com/ws/staticmap/v2/?key=YOUR_MAP_KEY&size=${DensityUtil.dp2px(240)}*${DensityUtil.dp2px(120)}&center=${message.locationLatitude},${message.locationLongitude}&zoom=17&marker=size:large"
            // A stored locationImage path takes priority over requesting the map online.
            if (message.locationImage != null) {
                LogUtil.i("地图截图的path", message.locationImage)
                Glide
                        .with(itemView)
                        .load(File(message.locationImage))
                        .transform(RoundedCornerTransform(DensityUtil.dp2px(4)))
                        .into(mIvLocation)
            } else {
                // 日志中不输出地图key
                LogUtil.i("地图截图的url", url.substringAfter("&"))
                // centerCrop fills the view when the returned image's aspect differs from it.
                Glide
                        .with(itemView)
                        .load(url)
                        .centerCrop()
                        .into(mIvLocation)
            }
            // 加载位置名称
            message.locationDesc?.split("/")?.let {
                // "A/B/C" puts "A" in the short label and "C" in the detail; text without "/"
                // fills both labels with the same string.
                mTvLocationSimple.text = it.first()
                mTvLocationDetail.text = it.last()
            }
        }
    }

    /**
     * 群提示类消息的ViewHolder
     */
    inner class GroupTipViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mTvText = itemView.findViewById<TextView>(R.id.tv_text)
        override fun initListener() {
        }

        override fun initData(message: Message2) {
            // A null text falls back to the unknown-message string.
            mTvText.text = message.text ?: getResString(R.string.text_unknow_msg)
        }
    }

    /**
     * 商品类型消息的ViewHolder
     */
    inner class CustomViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mTvTitle = itemView.findViewById<TextView>(R.id.tv_chat_url_title)
        val mIvThumb = itemView.findViewById<ImageView>(R.id.iv_chat_url_thumb)
        val mTvDesc = itemView.findViewById<TextView>(R.id.tv_chat_url_desc)
        val mItSymbol = itemView.findViewById<IconTextView>(R.id.it_chat_url_symbol)
        val mTvType = itemView.findViewById<TextView>(R.id.it_chat_url_type)
        val mClContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container_url)

        override fun initListener() {
            mClContainer.setOnClickListener {
                val msg = mData[getRealPosition(adapterPosition)]
                messageClickListener.invoke(msg, this)
            }
        }

        override fun initData(message: Message2) {
            // safeToJSON parses customData into GoodsListBean; a null result leaves every view in
            // this row unchanged.
            safeToJSON(message.customData, GoodsListBean::class.java)?.let {
                mTvTitle.text = it.goods_name
                mTvDesc.text = it.goods_jingle
                // Types 1 and 2 share the icon text but differ in background color and label. Any
                // other type sets only the label, to the product text.
                when(it.type) {
                    1 -> {  // 一口价商品
                        mItSymbol.setText(R.string.im_icon_auction)
                        mItSymbol.setBackgroundColor(ContextCompat.getColor(mContext, R.color.im_product_color))
                        mTvType.text = getResString(R.string.im_text_attach_product)
                    }
                    2 -> {  // 拍卖商品
                        mItSymbol.setText(R.string.im_icon_auction)
                        mItSymbol.setBackgroundColor(ContextCompat.getColor(mContext, R.color.im_auction_color))
                        mTvType.text = getResString(R.string.im_text_attach_auction)
                    }
                    else -> {
                        mTvType.text = getResString(R.string.im_text_attach_product)
                    }
                }
                // The thumbnail loads with the adapter's Context rather than the item view.
                Glide
                        .with(mContext)
                        .load(it.goods_image)
                        .transform(ImageTransformHelper.avatarTransform)
                        .into(mIvThumb)
            }
        }
    }

    /**
     * 直播类型消息的ViewHolder
     */
    inner class LiveViewHolder constructor(itemView: View) : BaseMessageViewHolder(itemView) {
        val mTvLiveTitle = itemView.findViewById<TextView>(R.id.tv_chat_live_title)
        val mTvLiveDesc = itemView.findViewById<TextView>(R.id.tv_chat_live_desc)
        val mIvLiveThumb = itemView.findViewById<ImageView>(R.id.iv_chat_live_thumb)
        val mTvLiveTime = itemView.findViewById<TextView>(R.id.tv_chat_live_time)
        val mClContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_chat_live_container)

        override fun initListener() {
            mClContainer.setOnClickListener {
                val msg = mData[getRealPosition(adapterPosition)]
                messageClickListener.invoke(msg, this)
            }
        }

        override fun initData(message: Message2) {
            // 解析customData
            safeToJSON(message.customData, DataBean::class.java)?.let {
                // room_id is converted to a string and formatted into text_live_room_id; open_time
                // is formatted into text_live_open_time below.
                mTvLiveTitle.text = String.format(getResString(R.string.text_live_room_id), it.room_id.toString())
                mTvLiveDesc.text = it.brief
                Glide
                        .with(mContext)
                        .load(it.image)
                        .transform(ImageTransformHelper.avatarTransform)
                        .into(mIvLiveThumb)
                mTvLiveTime.text = String.format(getResString(R.string.text_live_open_time), it.open_time)
            }
        }

    }
}
