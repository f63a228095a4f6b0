/*
 * Builds the chat input bar and switches it between a text mode and a voice mode. Text mode has an
 * edit box, an emoji button and a more button that turns into a send button. Voice mode shows a
 * press-to-speak button instead. Clicks, key events and touches from the inflated views all land
 * in this class. It updates view visibility and two flags, emojiconShown and hasTextToSend, then
 * forwards the event to the ChatPrimaryMenuListener held by the base class. Each text change also
 * stores the box content as the draft of the conversation that IMHelper reports as current, and
 * emoji input and deletion edit the box so the same text watcher runs.
 */
package com.lordefen.immodule.ease.widget.chatmenu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordefen.imcomponent.widget.RecorderTipsView;
import com.hyphenate.easeui.bean.MBCConversation;
import com.hyphenate.easeui.utils.IMHelper;

import imresources.R;

import app.theme.ThemeStyles;

public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase implements View.OnClickListener {
    private EditText editText;
    
    private View voiceModeButton;
    private View keyboardModeButton;
    private View pressToSpeakButton;
    
    private Button moreButton;
    
    private ImageView faceButton;
    
    // to judge whether the ctrl key was pressed
    private boolean ctrlPressed = false;
    
    /**
     * True while the face button shows the emoji icon and false while it shows the keyboard icon;
     * toggleEmojicon reads it to pick the icon that comes next, and showVoiceMode sets it false
     * along with the keyboard icon.
     */
    private boolean emojiconShown = true;
    
    /**
     * Decides what btn_more does in onClick: send the text when true, open the extend menu when
     * false. It is set by text changes and showKeyboardMode, and cleared by showVoiceMode.
     */
    private boolean hasTextToSend = false;
    
    
    private RelativeLayout editTextLayout;
    
    
    public EaseChatPrimaryMenu(Context context) {
        super(context);
        // initView runs after the base constructor has stored the activity and input method
        // manager, so hideKeyboard works from the first click.
        initView(context, null);
    }
    
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }
    
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化view
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflates into this RelativeLayout itself, so the findViewById lookups below search the
        // menu's own children.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
        editTextLayout = (RelativeLayout) findViewById(R.id.edittext_layout);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);
        pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
        faceButton = (ImageView) findViewById(R.id.iv_face_normal);
        moreButton = (Button) findViewById(R.id.btn_more);


        editTextLayout.setBackgroundResource(R.drawable.ease_input_bar_bg_normal);

        keyboardModeButton.setOnClickListener(this);
        voiceModeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.requestFocus();
        faceButton.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The conversation is fetched on every change, so the draft goes to whichever
                // conversation is current at that moment; with none, only the button is updated.
                MBCConversation conversation =  IMHelper.getInstance().getCurrentConversation();
                // Non-empty text turns btn_more into a themed send button with a text label, while
                // empty text restores the ease_type_select_btn background and a blank label and
                // writes an empty draft.
                if(!TextUtils.isEmpty(s)){
                    ThemeStyles.btnLittleStates(moreButton);
                    moreButton.setText("\u53d1\u9001");
                    hasTextToSend = true;
                    if(conversation != null){
                        conversation.setConversationDraft(s.toString());
                    }
                }else{
                    moreButton.setText("");
                    if(conversation != null){
                        conversation.setConversationDraft("");
                    }
                    moreButton.setBackgroundResource(R.drawable.ease_type_select_btn);
                    hasTextToSend = false;
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Treats events with key code 0 as the ctrl state: ACTION_DOWN sets ctrlPressed and
        // ACTION_UP clears it. Returning false leaves every key to the EditText's normal handling.
        editText.setOnKeyListener(new OnKeyListener() {
            
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("key", "keyCode:" + keyCode + " action:" + event.getAction());
                if (keyCode == 0) {
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        ctrlPressed = true;
                    }else if(event.getAction() == KeyEvent.ACTION_UP){
                        ctrlPressed = false;
                    }
                }
                return false;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d("key", "actionId:" + actionId + " event:" + event + " ctrl:" + ctrlPressed);
                boolean send = false;
                // Sends on the IME send action, or on an Enter key-down only while ctrlPressed is
                // true; plain Enter returns false and the EditText handles it as usual. event can
                // be null for IME actions, hence the null check before its key code is read.
                if ((actionId == EditorInfo.IME_ACTION_SEND)||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                                && (event.getAction() == KeyEvent.ACTION_DOWN)&& ctrlPressed)) {
                    send = true;
                    String s = editText.getText().toString();
                    // The box is cleared before the listener runs, so the text watcher has already
                    // reset btn_more, hasTextToSend and the draft to empty by the time
                    // onSendBtnClicked receives s.
                    editText.setText("");
                    listener.onSendBtnClicked(s);
                }
                return send;
            }
            
        });
        
        pressToSpeakButton.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every press-to-speak touch goes to the listener, whose return value decides
                // whether the touch is consumed; with no listener nothing is consumed.
                return listener != null ? listener.onPressToSpeakBtnTouch(v, event) : false;
            }
        });
    }
    
    public void setPressToSpeakRecorderView(RecorderTipsView voiceRecorderView){

    }
    

    @Override
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        // Appending puts the emoji at the end of the box whatever the cursor position, and fires
        // the text watcher just like typed text.
        editText.append(emojiContent);
    }

    @Override
    public void onEmojiconDeleteEvent() {
        // Simulates one delete key-down on the box, so it removes text as a hardware backspace
        // would; on an empty box nothing is dispatched.
        if (!TextUtils.isEmpty(editText.getText())) {
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            editText.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_set_mode_voice) {
            showVoiceMode();
            resetEmojiconIcon();
            if(listener != null){
                // Mode 0 reports the switch to voice mode and mode 1 the switch back to keyboard
                // mode.
                listener.onToggleVoiceBtnClicked(0);
            }
        } else if (id == R.id.btn_set_mode_keyboard) {
            showKeyboardMode();
            resetEmojiconIcon();
            if(listener != null){
                listener.onToggleVoiceBtnClicked(1);
            }
        } else if (id == R.id.btn_more) {
            // With text present, btn_more sends: the text is read, the box cleared and the
            // listener called, in that order; with no listener the text stays in the box.
            if(hasTextToSend){
                if (listener != null) {
                    String s = editText.getText().toString();
                    editText.setText("");
                    listener.onSendBtnClicked(s);
                }
            }else{
                // Without text, btn_more resets the face icon and leaves voice mode if it is
                // active before asking the listener to toggle the extend menu.
                resetEmojiconIcon();
                showKeyboardMode();//点击此按钮也相当于点击了键盘图标
                if(listener != null){
                    listener.onToggleExtendClicked();
                }
            }

        } else if (id == R.id.et_sendmessage) {
            resetEmojiconIcon();
            if(listener != null){
                listener.onEditTextClicked();
            }
        } else if (id == R.id.iv_face_normal) {
            // Only the icon and flag are flipped here; which panel appears is left to the
            // listener.
            toggleEmojicon();
            if(listener != null){
                listener.onToggleEmojiconClicked();
            }
        }
    }
    

    /**
     * Hides the soft keyboard first. Clears hasTextToSend while any typed text stays in the hidden
     * box, so btn_more opens the extend menu until the text changes or keyboard mode returns.
     */
    protected void showVoiceMode() {
        hideKeyboard();
        editTextLayout.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource(R.drawable.ease_type_select_btn);
        hasTextToSend = false;
        pressToSpeakButton.setVisibility(View.VISIBLE);
        faceButton.setImageResource(R.drawable.ease_chatting_setmode_keyboard_btn_normal);
        emojiconShown = false;
    }

    /**
     * Only restores views, the more-button look and hasTextToSend. It neither shows the soft
     * keyboard nor changes the face icon.
     */
    protected void showKeyboardMode() {
        editTextLayout.setVisibility(View.VISIBLE);
        keyboardModeButton.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.VISIBLE);
        pressToSpeakButton.setVisibility(View.GONE);
        // hasTextToSend is recomputed from the box because showVoiceMode cleared it while text may
        // remain; for example, typing "hi", switching to voice and back makes btn_more a send
        // button again.
        if(TextUtils.isEmpty(editText.getText())){
            moreButton.setBackgroundResource(R.drawable.ease_type_select_btn);
            hasTextToSend = false;
        }else{
            ThemeStyles.btnLittleStates(moreButton);
            hasTextToSend = true;
        }
    }

    /**
     * In voice mode emojiconShown is false, so the first face tap after switching restores the
     * emoji icon rather than showing the keyboard icon.
     */
    protected void toggleEmojicon() {
        if (emojiconShown) {
            showKeyboardIcon();
        } else {
            resetEmojiconIcon();
        }
    }

    private void resetEmojiconIcon(){
        faceButton.setImageResource(R.drawable.ease_chatting_biaoqing_btn_enable_nor);
        emojiconShown = true;
    }

    private void showKeyboardIcon(){
        faceButton.setImageResource(R.drawable.ease_chatting_setmode_keyboard_btn_normal);
        emojiconShown = false;
    }

    @Override
    public void onExtendMenuContainerHide() {
        // Restoring the emoji icon sets emojiconShown true, so the next face tap shows the
        // keyboard icon.
        resetEmojiconIcon();
    }

    @Override
    public void onTextInsert(CharSequence text) {
        // Inserts at the cursor rather than appending. showKeyboardMode then makes the box visible
        // even when called from voice mode, and turns btn_more into a send button.
        int start = editText.getSelectionStart();
        editText.getEditableText().insert(start, text);
        showKeyboardMode();
    }

    @Override
    public EditText getEditText() {
        // Returns the live box, so callers that change its text also drive the text watcher and
        // draft saving.
        return editText;
    }
    
}
