/*
 * Builds a chat input bar: a row of controls inflated from a layout, and below it a container, as
 * tall as the saved keyboard height, that stacks an attachment grid and an emoji pager. The int
 * currentMode (keyboard, voice, extend or expression) is the shared state. Each toggle method
 * switches on it, sets the next mode, flips view visibility, shows or hides the soft keyboard and
 * calls liftUpView or fallDownView so the host can move its layout. A text watcher tracks whether
 * the edit text holds text and animates the send button in place of the extend button.
 * Voice-button touches become SpeakAction events, and sends, menu taps and emoji taps reach the
 * host or the edit text through registered callbacks.
 */
package com.lordefen.imcomponent.widget

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import app.chat.adapter.EmojiPagerAdapter
import app.chat.adapter.ExtendMenuAdapter
import base.R
import app.common.getResString
import emoji.EaseDefaultEmojiconDatas
import emoji.SmileUtils
import app.log.LogUtil
import app.prefs.PrefsCache
import app.theme.ThemeStyles.btnBigStates

import com.lordefen.commonsdk.widget.PageControl
import com.lordefen.imsdk.model.bean.EaseEmojicon
import com.lordefen.imsdk.model.bean.ExtendMenuItem

import ui.DensityUtil

class ChatInput @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(
    context,
    attributeSet,
    defStyle,
) {

    /**
     * Set to the result of inflating with this view as attached root, which is this ChatInput
     * itself, so lookups through it search the whole bar.
     */
    lateinit var menuView: View

    /**
     * Each animator drives the send button width and the send/extend alphas in opposite
     * directions; each is started only after the other has been cancelled.
     */
    private lateinit var hideAnimator: ValueAnimator
    private lateinit var showAnimator: ValueAnimator
    private lateinit var transition: LayoutTransition
    private lateinit var mIbMode: ImageButton

    private lateinit var mEdText: AppCompatEditText
    private lateinit var mBtnVoice: Button
    private lateinit var mIbExpress: ImageButton
    private lateinit var mIbExtend: ImageButton

    private lateinit var mBtnSend: Button
    private lateinit var mMenuContainer: FrameLayout

    private lateinit var mExtendMenu: ChatExtendMenu
    private lateinit var mExpressionMenu: ChatExpressionMenu
    /**
     * Host callback for press-to-talk; while it is null, touches on the voice button still update
     * the local state but report nothing.
     */
    private var onSpeakPressCallback: ((SpeakAction) -> Unit)? = null
    /**
     * Raw Y of the last ACTION_DOWN on the voice button, kept as the origin for slide offsets; it
     * is null until the first press and is not reset after release.
     */
    private var speakPressStartY: Float? = null
    /**
     * Remembers the last slide state reported, so PRE_CANCEL and RESUME_SPEAK each fire once per
     * crossing instead of on every move event.
     */
    private var lastSpeakAction = SpeakAction.RESUME_SPEAK
    /**
     * Invoked when the panel or keyboard goes away (switch to voice mode, hideExtendOrKeyboard);
     * liftUpView is invoked when a panel or the keyboard comes up.
     */
    var fallDownView: (() -> Unit)? = null
    var liftUpView: (() -> Unit)? = null
    private var onExtendMenuClick: ((Int) -> Unit)? = null
    private var onSend: ((String) -> Unit)? = null

    /**
     * True while the edit text is non-empty; written only by the text watcher, and read by the
     * mode toggles to decide whether the send button must reappear.
     */
    private var hasDraft = false
    var draftInit = false

    /**
     * Reverses the send button animation: shrinks and fades it, and at the end makes it GONE and
     * the extend button visible again.
     */
    private fun hideSendButton() {
        showAnimator.cancel()
        hideAnimator.start()
    }

    /**
     * An empty draft leaves the text untouched; otherwise setting the text fires the text watcher,
     * which shows the send button and resizes the field.
     */
    fun initDraft(draft: String) {
        if (draft.isEmpty()) {
            return
        }
        mEdText.setText(SmileUtils.getSmiledText(draft))
    }

    /**
     * True only while the emoji or attachment panel occupies the container; keyboard and voice
     * modes return false.
     */
    fun isExpendMenuShow(): Boolean = currentMode == MODE_EXTEND || currentMode == MODE_EXPRESSION
    fun needFallDown() = currentMode == MODE_KEYBOARD

    fun setOnExtendMenuClickListener(block: (Int) -> Unit) {
        onExtendMenuClick = block
    }

    fun setOnSpeakPressCallback(block: (SpeakAction) -> Unit) {
        onSpeakPressCallback = block
    }

    fun setOnTextMsgSend(block: (String) -> Unit) {
        onSend = block
    }

    /**
     * Maps voice button touches to SpeakAction callbacks. Negative offsets mean the finger moved
     * up. Example: press at rawY 800, move to 730 (offset -70) gives PRE_CANCEL once, and back to
     * 760 (offset -40) gives RESUME_SPEAK. An offset of exactly -60 changes nothing. ACTION_DOWN
     * falls through to return false, so the button's own touch handling also sees the press.
     */
    private fun handleVoiceTouchAction(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                speakPressStartY = event.rawY
                onSpeakPressCallback?.invoke(SpeakAction.DOWN)
            }

            MotionEvent.ACTION_MOVE -> {
                // If no ACTION_DOWN was seen, the origin falls back to 0, so the offset equals the
                // raw Y.
                val offset = event.rawY - (speakPressStartY ?: 0f)
                if (offset < -60f) {
                    if (lastSpeakAction == SpeakAction.RESUME_SPEAK) {
                        onSpeakPressCallback?.invoke(SpeakAction.PRE_CANCEL)
                        lastSpeakAction = SpeakAction.PRE_CANCEL
                    }
                } else if (offset > -60f) {
                    if (lastSpeakAction == SpeakAction.PRE_CANCEL) {
                        onSpeakPressCallback?.invoke(SpeakAction.RESUME_SPEAK)
                        lastSpeakAction = SpeakAction.RESUME_SPEAK
                    }
                }
                return true
            }

            // Release uses a smaller threshold than the move check: releasing at 770 after
            // pressing at 800 (offset -30) reports CANCEL even though no PRE_CANCEL was sent.
            MotionEvent.ACTION_UP -> {
                if (event.rawY - (speakPressStartY ?: 0f) < -20f) {
                    onSpeakPressCallback?.invoke(SpeakAction.CANCEL)
                } else {
                    onSpeakPressCallback?.invoke(SpeakAction.UP)
                }
                // Reset so the next press starts from the not-cancelling state.
                lastSpeakAction = SpeakAction.RESUME_SPEAK
                return false
            }

            // A system-cancelled gesture is always reported as CANCEL, whatever the slide offset.
            MotionEvent.ACTION_CANCEL -> {
                onSpeakPressCallback?.invoke(SpeakAction.CANCEL)
                lastSpeakAction = SpeakAction.RESUME_SPEAK
                return false
            }
        }

        return false
    }

    /**
     * Holds one of the MODE_ constants; every toggle branches on it. Assigning it from outside
     * changes no views.
     */
    var currentMode = MODE_KEYBOARD
    /**
     * Cancels any running hide first so the two animators never fight over the width and alpha,
     * then grows the button from 32dp to 64dp.
     */
    private fun showSendButton() {
        hideAnimator.cancel()
        showAnimator.start()
    }

    /**
     * Read once at construction, with 868 as the fallback when no value is stored; it sizes the
     * panel container and the grid spacing.
     */
    private val keyboardHeight = PrefsCache.prefs.getInt("keyboardHeight", 868)

    private fun initView() {
        // Vertical so the inflated input row sits above the panel container added later in this
        // method.
        orientation = VERTICAL
        menuView = LayoutInflater.from(context).inflate(R.layout.input_menu, this)

        mIbMode = menuView.findViewById(R.id.ib_input_mode)
        mEdText = menuView.findViewById(R.id.ed_input_text)
        mBtnVoice = menuView.findViewById(R.id.btn_input_voice)
        mIbExpress = menuView.findViewById(R.id.ib_input_express)
        mIbExtend = menuView.findViewById(R.id.ib_input_extend)
        mBtnSend = menuView.findViewById(R.id.btn_send)
        btnBigStates(mBtnSend)
        mBtnSend.setTextColor(ContextCompat.getColor(context, R.color.common_white))
        mMenuContainer = FrameLayout(context)

        transition = LayoutTransition().apply {
            setStartDelay(LayoutTransition.CHANGE_APPEARING, 0)
            setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
        }
        // Value runs from 1 to 2 over 300 ms. At 1.5 the button is 48dp wide, the send alpha is
        // 0.5 and the extend alpha is 0.5.
        showAnimator = ValueAnimator.ofFloat(1f, 2f).apply {
            duration = 300

            addUpdateListener {
                mBtnSend.layoutParams.apply {
                    width = (DensityUtil.dp2px(32) * (it.animatedValue as Float)).toInt()
                    mBtnSend.layoutParams = this
                }
                mBtnSend.alpha = (it.animatedValue as Float) - 1
                mIbExtend.alpha = 2 - (it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                // Visibility flips at the start so the growing send button is laid out from the
                // first frame while the extend button is removed.
                override fun onAnimationStart(animator: Animator) {
                    mBtnSend.visibility = VISIBLE
                    mIbExtend.visibility = GONE
                }

                override fun onAnimationEnd(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }
        hideAnimator = ValueAnimator.ofFloat(2f, 1f).apply {
            duration = 300

            addUpdateListener {
                mBtnSend.layoutParams.apply {
                    width = (DensityUtil.dp2px(32) * (it.animatedValue as Float)).toInt()
                    mBtnSend.layoutParams = this
                }
                mBtnSend.alpha = (it.animatedValue as Float) - 1
                mIbExtend.alpha = 2 - (it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                // Visibility flips only at the end, after the send button has shrunk back to 32dp
                // and faded out.
                override fun onAnimationEnd(p0: Animator) {
                    mBtnSend.visibility = GONE
                    mIbExtend.visibility = VISIBLE
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}

                override fun onAnimationStart(p0: Animator) {}
            })
        }

        menuView.findViewById<LinearLayout>(R.id.container)
            .setLayoutAnimationListener(LayoutAnimationListener())

        // Focus alone does not open the IME; the keyboard appears only through showKeyboard.
        mEdText.showSoftInputOnFocus = false

        // Gaining focus from any mode forces keyboard mode and hides both panels; INVISIBLE keeps
        // the container's space, so the host decides the layout through liftUpView.
        mEdText.setOnFocusChangeListener { _, focus ->
            if (focus) {
                currentMode = MODE_KEYBOARD
                mExtendMenu.visibility = INVISIBLE
                mExpressionMenu.visibility = INVISIBLE
                LogUtil.i("focus")
                liftUpView?.invoke()
                showKeyboard()
            }
        }

        // A click on an already focused field fires no focus change, so this path re-enters
        // keyboard mode and reopens the keyboard.
        mEdText.setOnClickListener {
            currentMode = MODE_KEYBOARD
            LogUtil.i("click")
            liftUpView?.invoke()
            showKeyboard()
        }

        mIbMode.setOnClickListener {
            toggleVoiceMode()
        }

        mBtnVoice.setOnTouchListener { _, event ->
            handleVoiceTouchAction(event)
        }

        // The text is read before clearing; clearing empties the field, which lets the watcher
        // hide the send button again.
        mBtnSend.setOnClickListener {
            val msg = mEdText.text.toString()
            mEdText.text?.clear()
            onSend?.invoke(msg)
        }

        mExtendMenu = ChatExtendMenu(context).apply {
            initMenu()
        }

        mExpressionMenu = ChatExpressionMenu(context).apply {
            initEmoji()
        }

        // The container matches the parent width and is exactly keyboardHeight tall; both menus
        // fill it and are stacked, so visibility alone picks which one shows.
        LayoutParams(-1, keyboardHeight).let { params ->
            FrameLayout.LayoutParams(-1, -1).let { menuParms ->
                mExpressionMenu.visibility = INVISIBLE
                mExtendMenu.visibility = INVISIBLE

                mMenuContainer.addView(mExtendMenu, menuParms)
                mMenuContainer.addView(mExpressionMenu, menuParms)

                mIbExpress.setOnClickListener {
                    toggleExpressionMenu()
                }
                mIbExtend.setOnClickListener {
                    toggleExtendMenu()
                }


                addView(mMenuContainer, params)
            }
        }

        mEdText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reacts only when the text switches between empty and non-empty, so typing more
            // characters does not restart the send animation.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val nowHasDraft = !text.isNullOrEmpty()
                if (hasDraft == nowHasDraft) {
                    return
                }
                hasDraft = nowHasDraft
                if (hasDraft) showSendButton() else hideSendButton()
            }

            // Runs on every edit so the field height follows the line count.
            override fun afterTextChanged(text: Editable?) {
                resizeEditText(text.toString())
            }
        })
    }

    /**
     * Cycles the emoji panel: from keyboard, voice or extend mode it shows the emoji panel; from
     * emoji mode it goes back to the keyboard.
     */
    private fun toggleExpressionMenu() {
        when (currentMode) {
            //键盘模式
            MODE_KEYBOARD -> {
                //切换到表情面板，隐藏键盘
                //切换到表情面板
                currentMode = MODE_EXPRESSION
                // Clearing focus first stops the focus listener from hiding the panel that is
                // about to appear.
                mEdText.clearFocus()
                mExpressionMenu.visibility = VISIBLE
                mExtendMenu.visibility = INVISIBLE
                liftUpView?.invoke()
                // The keyboard is hidden 200 ms after the panel is shown and the host is lifted,
                // whereas toggleExtendMenu hides it at once.
                postDelayed({ hideKeyboard() }, 200)
            }

            //语音模式
            MODE_VOICE -> {
                //切换到表情，恢复输入框
                currentMode = MODE_EXPRESSION
                // Voice mode had hidden the edit text and the send button; both are restored here,
                // the send button only when a draft exists.
                mEdText.visibility = VISIBLE
                mBtnVoice.visibility = GONE
                mExpressionMenu.visibility = VISIBLE
                mExtendMenu.visibility = GONE
                if (hasDraft) {
                    showSendButton()
                }
                liftUpView?.invoke()
            }

            //扩展面板，隐藏扩展
            MODE_EXTEND -> {
                //切换到表情
                currentMode = MODE_EXPRESSION
                mExpressionMenu.visibility = VISIBLE
                mExtendMenu.visibility = INVISIBLE
            }

            //表情面板
            MODE_EXPRESSION -> {
                //切换到键盘
                currentMode = MODE_KEYBOARD
                showKeyboard()
                mIbMode.setBackgroundResource(R.drawable.bg_keyboard_mode_selector)
                mExpressionMenu.visibility = INVISIBLE
            }
        }
    }

    /**
     * Mirror of toggleExpressionMenu for the attachment grid: any other mode opens the grid, and
     * extend mode returns to the keyboard.
     */
    private fun toggleExtendMenu() {
        when (currentMode) {
            //键盘模式
            MODE_KEYBOARD -> {
                //切换到扩展面板，隐藏键盘
                currentMode = MODE_EXTEND
                mEdText.clearFocus()
                mExtendMenu.visibility = VISIBLE
                mExpressionMenu.visibility = INVISIBLE
                liftUpView?.invoke()
                hideKeyboard()
            }

            //语音模式
            MODE_VOICE -> {
                //切换到扩展，恢复输入框
                currentMode = MODE_EXTEND
                mEdText.visibility = VISIBLE
                mBtnVoice.visibility = GONE
                mExtendMenu.visibility = VISIBLE
                mExpressionMenu.visibility = GONE
                if (hasDraft) {
                    showSendButton()
                }
                liftUpView?.invoke()
            }

            //扩展面板，隐藏扩展
            MODE_EXTEND -> {
                //切换到键盘
                currentMode = MODE_KEYBOARD
                mIbMode.setBackgroundResource(R.drawable.bg_keyboard_mode_selector)
                mExtendMenu.visibility = INVISIBLE
                showKeyboard()
            }

            //表情面板
            MODE_EXPRESSION -> {
                //切换到扩展
                currentMode = MODE_EXTEND
                mExtendMenu.visibility = VISIBLE
                mExpressionMenu.visibility = INVISIBLE
            }
        }
    }

    /**
     * Requires the context to be an Activity; the cast throws otherwise. ADJUST_NOTHING stops the
     * window from resizing or panning for the IME.
     */
    private fun showKeyboard() {
        (context as Activity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        )

        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus must be on the field before showSoftInput. If it was not focused, this also fires
        // the focus listener, which sets keyboard mode, hides both panels, lifts the host and
        // calls showKeyboard once more.
        mEdText.requestFocus()
        manager.showSoftInput(mEdText, 0)
    }

    fun getTextInput() = mEdText.text.toString()
    /**
     * Acts only in extend or expression mode; in keyboard or voice mode nothing happens. The mode
     * drops to keyboard without opening the IME, and the panel is hidden 200 ms after
     * fallDownView.
     */
    fun hideExtendOrKeyboard() {
        when (currentMode) {
            MODE_EXTEND -> {
                fallDownView?.invoke()
                currentMode = MODE_KEYBOARD
                postDelayed({ mExtendMenu.visibility = INVISIBLE }, 200)
            }

            MODE_EXPRESSION -> {
                fallDownView?.invoke()
                currentMode = MODE_KEYBOARD
                postDelayed({ mExpressionMenu.visibility = INVISIBLE }, 200)
            }
        }
    }

    /**
     * Uses this view's window token; the request applies to whichever IME-bound view in that
     * window holds input.
     */
    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            0,
        )
    }

    /**
     * Estimates the line count as newlines plus the single-line text width divided by the field
     * width minus 8dp, in integer division. Example at 3x density: text 900px wide, field 608px,
     * 8dp = 24px gives 900/584 = 1, plus one newline = 2 lines, so the height is 40dp + 2 ×
     * textSize. Lines are capped at 3. Before layout the width is 0 and only newlines count.
     */
    private fun resizeEditText(bodyText: String?) {
        val rect = Rect()
        mEdText.paint.getTextBounds(bodyText, 0, bodyText?.length ?: 0, rect)
        var lineIncludeTextWidth = rect.right - rect.left
        var enterCount = 0
        bodyText?.forEach { if (it == '\n') enterCount++ }

        // rect是文字区域，输入框宽度减去8dp是实际显示文字的宽度，文字宽度除以它就能算出有多少行，再加上换行符
        val line =
            enterCount + if (mEdText.width == 0) 0 else lineIncludeTextWidth / (mEdText.width - DensityUtil.dp2px(
                8,
            ))
        mEdText.layoutParams.apply {
            val targetLine = if (line < 3) line else 3
            height = DensityUtil.dp2px(40) + targetLine * mEdText.paint.textSize.toInt()
            mEdText.layoutParams = this
        }

        LogUtil.i("mEdText width", "${mEdText.width} height -> ${mEdText.height}")
    }

    /**
     * From keyboard mode it switches to the voice button and drops the keyboard. From voice mode
     * it restores the field, the send button and the keyboard. From either panel it switches to
     * voice and lowers the host.
     */
    private fun toggleVoiceMode() {
        when (currentMode) {
            // 键盘模式
            MODE_KEYBOARD -> {
                // 键盘切换成语音，清除键盘的焦点
                currentMode = MODE_VOICE
                mEdText.clearFocus()
                mIbMode.setBackgroundResource(R.drawable.bg_keyboard_mode_selector)
                mEdText.visibility = GONE
                mBtnVoice.visibility = VISIBLE
                // The send button is hidden only when a draft exists, because only then was it
                // showing in place of the extend button.
                if (hasDraft) hideSendButton()
                hideKeyboard()
                fallDownView?.invoke()
            }

            // 语音模式
            MODE_VOICE -> {
                // 语音切换成键盘
                currentMode = MODE_KEYBOARD
                mBtnVoice.visibility = GONE
                mEdText.visibility = VISIBLE
                // Both branches run so the send and extend buttons match the draft state when the
                // field returns.
                if (hasDraft) {
                    showSendButton()
                } else {
                    hideSendButton()
                }
                mIbMode.setBackgroundResource(R.drawable.ease_chatting_setmode_voice_btn)
                liftUpView?.invoke()
                showKeyboard()
            }

            //扩展面板下，隐藏扩展
            MODE_EXTEND -> {
                currentMode = MODE_VOICE
                mBtnVoice.visibility = VISIBLE
                mEdText.visibility = GONE
                if (hasDraft) {
                    hideSendButton()
                }
                fallDownView?.invoke()
                mExtendMenu.visibility = INVISIBLE
            }

            //表情面板
            MODE_EXPRESSION -> {
                currentMode = MODE_VOICE
                mBtnVoice.visibility = VISIBLE
                mEdText.visibility = GONE
                if (hasDraft) {
                    hideSendButton()
                }
                fallDownView?.invoke()
                mExpressionMenu.visibility = INVISIBLE
            }
        }
    }

    /**
     * Attachment grid shown in the panel container; taps are forwarded to the host's
     * onExtendMenuClick.
     */
    inner class ChatExtendMenu(context: Context) : GridView(context) {
        private val itemBackgrounds = intArrayOf(
            R.drawable.chat_menu_item_blue_selector,
            R.drawable.chat_menu_item_cyan_selector,
            R.drawable.chat_menu_item_red_selector,
            R.drawable.chat_menu_item_cyan_selector,
            R.drawable.chat_menu_item_orange_selector,
            R.drawable.chat_menu_item_green_selector,
            R.drawable.chat_menu_item_pink_selector,
        )

        /**
         * These three arrays are parallel; menuItems reads them by index 0 to 6, so their order
         * and length must stay in step.
         */
        private val itemIcons = intArrayOf(
            R.string.im_icon_chat_menu_picture,
            R.string.im_icon_chat_menu_camera,
            R.string.im_icon_chat_menu_video,
            R.string.im_icon_chat_menu_map,
            R.string.im_icon_chat_menu_product,
            R.string.im_icon_chat_menu_auction,
            R.string.im_icon_chat_menu_live,
        )

        private val itemNames = intArrayOf(
            R.string.im_text_attach_picture,
            R.string.im_text_attach_take_pic,
            R.string.im_text_attach_video,
            R.string.im_text_attach_location,
            R.string.im_text_attach_product,
            R.string.im_text_attach_auction,
            R.string.im_text_live,
        )
        private val menuItems = arrayListOf(
            ExtendMenuItem(getResString(itemIcons[0]), itemBackgrounds[0], getResString(itemNames[0])),
            ExtendMenuItem(getResString(itemIcons[1]), itemBackgrounds[1], getResString(itemNames[1])),
            ExtendMenuItem(getResString(itemIcons[2]), itemBackgrounds[2], getResString(itemNames[2])),
            ExtendMenuItem(getResString(itemIcons[3]), itemBackgrounds[3], getResString(itemNames[3])),
            ExtendMenuItem(getResString(itemIcons[4]), itemBackgrounds[4], getResString(itemNames[4])),
            ExtendMenuItem(getResString(itemIcons[5]), itemBackgrounds[5], getResString(itemNames[5])),
            ExtendMenuItem(getResString(itemIcons[6]), itemBackgrounds[6], getResString(itemNames[6]))
        )

        /**
         * item之间的纵向间隔，为面板高度减去176dp后的15%
         */
        fun initMenu() {
            numColumns = 4
            stretchMode = STRETCH_COLUMN_WIDTH
            gravity = Gravity.CENTER
            // Example at 3x density with keyboardHeight 900: 176dp = 528px, so (900 − 528) × 0.15
            // = 55.8, truncated to 55px.
            verticalSpacing = ((keyboardHeight - DensityUtil.dp2px(176)) * 0.15).toInt()
            adapter = ExtendMenuAdapter(context, menuItems).apply {
                setOnMenuItemClickListener {
                    // Forwards whatever Int the adapter reports for the tapped item; nothing is
                    // sent while no listener is set.
                    onExtendMenuClick?.invoke(it)
                }
            }
            setPadding(0, DensityUtil.dp2px(16), 0, 0)
        }
    }

    /**
     * Emoji panel: a horizontal ViewPager2 of emoji pages with a page indicator pinned below it.
     */
    inner class ChatExpressionMenu(context: Context) : ConstraintLayout(context) {
        private val emojiPager = ViewPager2(context)
        private val mIndicator = PageControl(context)

        private val emojiColumns = 4
        private val emojiRows = 7

        /**
         * 每页 emojiColumns * emojiRows - 1 个表情，每页最后加上删除emoji
         */
        private fun generatePagers(): List<List<EaseEmojicon>> {
            // Splits the emoji list into pages of 27 (4 × 7 − 1) and rounds the page count up.
            // Example: 60 emojis gives 60 % 27 = 6, so 3 pages of 27, 27 and 6, each followed by
            // the delete entry. An empty list gives no pages.
            val data = EaseDefaultEmojiconDatas.getData().toList()
            val pageSize = emojiColumns * emojiRows - 1
            val maxPager = if (data.size % pageSize == 0) data.size / pageSize else data.size / pageSize + 1

            return ArrayList<List<EaseEmojicon>>().apply {
                for (i in 0 until maxPager) {
                    add(
                        ArrayList<EaseEmojicon>().apply {
                            if (i != maxPager - 1) {
                                // Every page but the last takes a full slice; the last takes
                                // whatever remains, which is fewer than pageSize unless the list
                                // divides evenly.
                                addAll(data.subList(pageSize * i, pageSize * (i + 1)))
                            } else {
                                addAll(data.subList(pageSize * i, data.size))
                            }

                            // 最后一个添加删除
                            add(
                                EaseEmojicon().apply {
                                    // A marker entry rather than an emoji; initEmoji compares
                                    // against this same string, so both must change together.
                                    emojiText = "em_delete_delete_expression"
                                },
                            )
                        },
                    )
                }
            }
        }

        fun initEmoji() {
            val pagers = generatePagers()

            EmojiPagerAdapter(context, pagers).apply {
                setOnEmojiItemClickListener {
                    // The delete marker sends a synthetic KEYCODE_DEL key-down event to the field,
                    // so it deletes as the soft keyboard would. Any other item appends its smiled
                    // text at the end of the field, not at the cursor.
                    if (it == "em_delete_delete_expression") {
                        val event = KeyEvent(
                            0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE,
                        )
                        mEdText.dispatchKeyEvent(event)
                    } else {
                        mEdText.append(SmileUtils.getSmiledText(context, it))
                    }
                }
            }.also { adapter ->
                emojiPager.adapter = adapter
                emojiPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The indicator gets the same page count as the adapter, so its dots match the
                // pages.
                mIndicator.setPageSize(pagers.size)

                // IDs are set before the views are added and constrained, because ConstraintSet
                // connects views by ID.
                emojiPager.id = R.id.vp_content
                mIndicator.id = R.id.emoji_indicator
                addView(emojiPager)
                addView(mIndicator)

                emojiPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Keeps the indicator in step with swipes; it is updated only through this
                        // callback.
                        mIndicator.onPageChange(position)
                    }
                })

                ConstraintSet().apply {
                    // The pager spans from the parent top down to the indicator's top. The
                    // indicator sits 32dp above the parent bottom, centred horizontally at its
                    // wrapped size.
                    connect(emojiPager.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(emojiPager.id, ConstraintSet.BOTTOM, mIndicator.id, ConstraintSet.TOP)
                    connect(emojiPager.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(emojiPager.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                    connect(mIndicator.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(mIndicator.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(mIndicator.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

                    setMargin(mIndicator.id, ConstraintSet.BOTTOM, DensityUtil.dp2px(32))
                    constrainHeight(mIndicator.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(mIndicator.id, ConstraintSet.WRAP_CONTENT)

                    applyTo(this@ChatExpressionMenu)
                }

                setPadding(0, DensityUtil.dp2px(16), 0, 0)
            }
        }
    }

    private class LayoutAnimationListener : Animation.AnimationListener {
        override fun onAnimationEnd(p0: Animation) {}
        override fun onAnimationRepeat(p0: Animation) {}
        override fun onAnimationStart(p0: Animation) {}
    }

    companion object {
        const val STATE_DOWN = 0
        const val STATE_UP = 1
        const val STATE_PRE_CANCEL = 2
        const val STATE_RESUME_SPEAK = 3
        const val STATE_CANCEL = 4

        /**
         * 输入模式
         */
        const val MODE_KEYBOARD = 0
        const val MODE_VOICE = 1
        const val MODE_EXTEND = 2
        const val MODE_EXPRESSION = 3

        const val REQUEST_EXTRA_A = 5
        const val REQUEST_EXTRA_B = 6
    }
    /**
     * Press-to-talk events reported by handleVoiceTouchAction: DOWN on press, PRE_CANCEL and
     * RESUME_SPEAK as the finger crosses the slide threshold, and UP or CANCEL on release.
     */
    enum class SpeakAction {
        DOWN,
        UP,
        PRE_CANCEL,
        RESUME_SPEAK,
        CANCEL,
    }

    /**
     * Kept after all property initializers, because initView reads keyboardHeight and the other
     * fields, which Kotlin initializes in declaration order.
     */
    init {
        initView()
    }
}
