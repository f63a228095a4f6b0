/*
 * Abstract base for the chat input bar. It stores the hosting Activity and the input method
 * service at construction, and keeps the ChatPrimaryMenuListener that subclasses notify. It
 * declares the hooks through which outside panels insert text, add or delete emoji, and report
 * that the extend area closed. hideKeyboard is shared by subclasses, and disAbleInvalidate pins
 * the layout of the bar's children to fixed bounds.
 */
package com.lordefen.immodule.ease.widget.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class EaseChatPrimaryMenuBase extends RelativeLayout {
    
    protected Activity activity;
    protected InputMethodManager inputMethodManager;
    
    /**
     * Null until setChatPrimaryMenuListener is called; subclasses read it directly.
     */
    protected ChatPrimaryMenuListener listener;
    
    public abstract EditText getEditText();

    /**
     * Once disAbleInvalidate sets this, nothing in this class sets it back to false, so the pinned
     * bounds stay for the life of the view.
     */
    private boolean layoutLocked = false;
    private  Rect lockedBounds;

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
        initServices(context);
    }
    
    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initServices(context);
    }
    
    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initServices(context);
    }

    private void initServices(Context context) {
        // The cast requires an Activity context; any other Context throws ClassCastException when
        // the view is built.
        activity = (Activity) context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    
    public void setChatPrimaryMenuListener(ChatPrimaryMenuListener listener){
        this.listener = listener;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While locked, children are laid out as if the bar still had lockedBounds, and changed is
        // forced to false, so a new size or position for the bar does not move them.
        if(layoutLocked){
            super.onLayout(false, lockedBounds.left, lockedBounds.top, lockedBounds.right, lockedBounds.bottom);
        }else{
            super.onLayout(changed, l, t, r, b);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    /**
     * 添加内容到输入框
     * 
     * @param text
     */
    public abstract void onTextInsert(CharSequence text);
    
    /**
     * extend menu container hide
     */
    public abstract void onExtendMenuContainerHide();
    
    
    /**
     * 当emoji表情点击，这里做处理
     * 
     * @param emojiContent
     */
    public abstract void onEmojiconInputEvent(CharSequence emojiContent);
    
    /**
     * 当删除emoji表情，这里做处理
     */
    public abstract void onEmojiconDeleteEvent();
    
    /** 隐藏软键盘 */
    public void hideKeyboard() {
        //当activity的输入方式不是SOFT_INPUT_STATE_HIDDEN且有焦点时，隐藏软键盘
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && activity.getCurrentFocus() != null){
            // Uses the window token of whichever view holds focus in the activity, not this bar,
            // so the keyboard closes even when another view owns it.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    public void disAbleInvalidate(Rect bounds){
        // The Rect is kept by reference, so later changes the caller makes to it also change the
        // pinned bounds.
        lockedBounds = bounds;
        layoutLocked = true;
    }

    /**
     * 主菜单各种按钮的监听器
     *
     */
    public interface ChatPrimaryMenuListener{
        
        /** 扩展按钮被点击 */
        public void onToggleExtendClicked();
        
        /**
         * 语音按钮点击监听
         * 
         * @param voiceToggleMode
         *            语音按钮的模式
         */
        public void onToggleVoiceBtnClicked(int voiceToggleMode);
        
        /**
         * Emoji 按钮点击监听
         */
        public void onToggleEmojiconClicked();
        
        /** 发送按钮点击监听 */
        public void onSendBtnClicked(String message);
        
        /**
         * 录音（语音模式）按钮触摸监听
         */
        public boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
        
        /** 输入框被点击回调 */
        public void onEditTextClicked();
    }
}
