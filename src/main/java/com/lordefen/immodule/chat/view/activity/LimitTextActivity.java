/*
 * Shows one text box whose job is picked by the "type" extra: a reason for a friend or group
 * application, a read-only or editable group description, or the description for a new group.
 * setupByType sets the title, hint, limit and visible controls, then adds a watcher that updates
 * the remaining-count label and trims text over the limit. execute shows a loading dialog and
 * sends the text through a presenter, or for group_desc returns it as the "text" result. Presenter
 * callbacks dismiss the dialog and then finish, or pass failures to resultCode.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.widget.LoadingDialog;
import com.hyphenate.easeui.model.GroupDao;
import com.hyphenate.easeui.modelimpl.GroupDaoImpl;
import com.hyphenate.easeui.utils.GroupEventHelper;

import resources.R;

import notice.NoticeBean;

import model.GroupDetailResponse;
import model.GroupEntity;

import util.AppPreferences;

import presenter.GroupPresenter;
import presenter.GroupPresenterImpl;
import presenter.UserInfoPresenter;
import presenter.UserInfoPresenterImpl;

import views.GroupResultView;
import views.UserAddResultView;

public class LimitTextActivity extends MyBaseActivity implements GroupResultView, UserAddResultView {

    /**
     * Limit for the current type: 100 for add_friend and add_group, 200 for owner and group_desc,
     * and left at 0 for normal or any other type.
     */
    private int maxLength;
    private EditText inputEdit;
    private TextView counterText;
    /**
     * Latest text seen by onTextChanged; afterTextChanged compares its length with maxLength.
     */
    CharSequence inputText;

    /**
     * Both presenters receive this activity, which implements the result-view interfaces whose
     * callbacks appear below.
     */
    UserInfoPresenter friendPresenter = new UserInfoPresenterImpl(this);
    GroupPresenter groupPresenter = new GroupPresenterImpl(this);

    GroupDao groupDao = new GroupDaoImpl(this);

    String chatType;
    /**
     * Read from the "userId" extra; add_friend lowercases it before sending, while add_group and
     * owner pass it as the first argument of the group presenter calls.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        titleBack.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(getString(R.string.finished));
        btnRight.setEnabled(true);
        inputEdit = (EditText) findViewById(R.id.status_edit_text);
        counterText = (TextView) findViewById(R.id.status_counter);
        setupByType();
    }

    private void setupByType() {
        userId = getIntent().getStringExtra("userId");
        chatType = getIntent().getStringExtra("type");
        // chatType comes straight from the "type" extra, so a missing extra throws
        // NullPointerException on this equals call.
        if (chatType.equals("add_friend")) {
            titleName.setText(getString(R.string.reason_for_application));
            counterText.setText("100");
            inputEdit.setHint(getString(R.string.be_friends));
            maxLength = 100;
        } else if(chatType.equals("add_group")){
            titleName.setText(getString(R.string.reason_for_application));
            counterText.setText("100");
            // When the box is left empty, execute sends this hint (the name label plus the stored
            // nickName) as the application reason.
            inputEdit.setHint(getString(R.string.my_name) + AppPreferences.getInstance().getValueFromPreferences("nickName", null));
            maxLength = 100;
        } else if (chatType.equals("normal")){
            titleName.setText(getString(R.string.group_desc));
            String desc = getIntent().getStringExtra("desc");
            btnRight.setVisibility(View.GONE);
            counterText.setVisibility(View.GONE);
            inputEdit.setText(desc);
            // Read-only view: the text cannot take focus, and the button and counter are hidden,
            // so nothing is sent; maxLength stays 0.
            inputEdit.setFocusable(false);
        }else if (chatType.equals("owner")){
            titleName.setText(getString(R.string.group_desc));
            String desc = getIntent().getStringExtra("desc");
            counterText.setVisibility(View.VISIBLE);
            inputEdit.setText(desc);
            btnRight.setVisibility(View.VISIBLE);
            maxLength = 200;
            // The counter starts at the remaining room, e.g. a 30-character desc shows 170; desc
            // must be non-null or length() throws.
            counterText.setText(String.valueOf(maxLength - desc.length()));
            // The button stays disabled until onTextChanged sees non-empty text, so an untouched
            // description cannot be saved.
            btnRight.setEnabled(false);
            inputEdit.setSelection(desc.length());
        }else if (chatType.equals("group_desc")){//群描述
            titleName.setText(getString(R.string.group_desc));
            inputEdit.setHint(getString(R.string.group_dexc_hint));
            maxLength = 200;
            // This type starts with an empty box, so the full 200 is shown.
            counterText.setText("200");
            btnRight.setVisibility(View.VISIBLE);
            inputEdit.setFocusable(true);
            btnRight.setEnabled(false);
        }
        inputEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = inputEdit.getText().toString();
                // Remaining count is the limit minus the current length, e.g. limit 100 with 5
                // characters typed shows 95.
                counterText.setText(String.valueOf(maxLength - temp.length()));
                inputText = s;
                // Only the two description-editing types toggle the button here; the application
                // types keep the button enabled from initView.
                if ((chatType.equals("owner") || chatType.equals("group_desc")) && !TextUtils.isEmpty(s)) {
                    btnRight.setEnabled(true);
                }
            }

            public void afterTextChanged(Editable s) {
                //光标的开始位置
                int selectionStart = inputEdit.getSelectionStart();
                //光标的结束位置
                int selectionEnd = inputEdit.getSelectionEnd();
                // Over the limit, the character just before the cursor is deleted and the text is
                // set again. Both steps fire this watcher again, and each pass removes one more
                // character until the length is within maxLength. For example, typing a 101st
                // character at the end removes it.
                if (inputText.length() > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    inputEdit.setText(s);
                }
                // The cursor is always moved to the end after any change, including edits made in
                // the middle of the text.
                inputEdit.setSelection(inputEdit.getText().length());
                int index = inputEdit.getSelectionStart() - 1;
            }
        });
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter is swallowed so no line break can be typed. IME actions that arrive with a
                // null event return false and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true; // Consume the enter key.
                }
                return false;
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.limit_text_layout;
    }

    /**
     * The loading dialog is shown first. For every type except group_desc it stays up until a
     * presenter callback dismisses it.
     */
    public void execute(View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(LimitTextActivity.this, getString(R.string.save_message));
            }
        });
        String inputStatus = inputEdit.getText().toString();
        if (chatType.equals("add_friend")) {
            String reason = null;
            // An empty box falls back to the hint text, so an application is never sent with an
            // empty reason.
            if (TextUtils.isEmpty(inputStatus)) {
                reason = inputEdit.getHint().toString();
            } else {
                reason = inputStatus;
            }
            friendPresenter.addFriend(userId.toLowerCase(), reason);
        } else if(chatType.equals("add_group")){
            String reason = null;
            if (TextUtils.isEmpty(inputStatus)) {
                reason = inputEdit.getHint().toString();
            } else {
                reason = inputStatus;
            }
            groupPresenter.addGroup(userId, reason);
        } else if(chatType.equals("owner")){
            // Saves the description under the "group_intro" key. changeResult handles the reply.
            groupPresenter.changeGroupsInfo(userId, "group_intro", inputStatus);
        }else if (chatType.equals("group_desc")){
            // group_desc makes no server call, so the dialog is dismissed at once. Empty text only
            // shows a tip and keeps the screen open. Otherwise the text goes back to the caller as
            // the "text" extra with RESULT_OK.
            LoadingDialog.dismiss(this);
            if (TextUtils.isEmpty(inputStatus)) {
                showToast(getString(R.string.group_content_null_tip));
            } else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("text", inputStatus);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    public void getUserInfo(String result, Object obj, String msg) {
        LoadingDialog.dismiss(this);
        // A result of "1" marks success in every callback here. Any other value goes to
        // resultCode, with the payload cast to String as the message.
        if (result.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.friend_request_send_success));
                    finish();
                }
            });
        } else {
            resultCode(result, (String) obj);
        }
    }

    @Override
    public void favoriteResult(String result, String msg) {

    }

    @Override
    public void addResult(String result, String msg) {

    }

    @Override
    public void exitResult(String result, String msg) {

    }

    @Override
    public void dismissResult(String result, String msg) {

    }

    /**
     * 更改群资料回调
     */
    @Override
    public void changeResult(final String result, final String msg, ContentValues contentValues) {
        // On success the edited text goes back to the caller as the "desc" extra with RESULT_OK.
        LoadingDialog.dismiss(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result.equals("1")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.save_success));
                            Intent intent = new Intent();
                            intent.putExtra("desc", inputEdit.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    resultCode(result, msg);
                }
            }
        });
    }

    @Override
    public void getGroupMembers(String result, GroupEntity groupEntity, String msg) {

    }

    @Override
    public void deleteMember(String result, String msg) {

    }

    @Override
    public void getGroupDetail(String result, Object groupDetail) {
        LoadingDialog.dismiss(this);
        if (result.equals("1")) {
            // The success payload is cast to GroupDetailResponse. If it holds no group, the dialog
            // is already dismissed and the screen stays open.
            final GroupEntity group = ((GroupDetailResponse) groupDetail).getResult();
            if (group != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Registers the group with GroupEventHelper before opening ChatActivity on
                        // the group account with chatType 1.
                        GroupEventHelper.getInstance().addGroup(group);
                        startActivity(new Intent(LimitTextActivity.this, ChatActivity.class)
                                .putExtra("userId", group.getGroup_account())
                                .putExtra("chatType", 1)
                                .putExtra("groupName", group.getGroup_name()));
                        // Closes the open GroupSimpleDetailActivity too, so going back from the
                        // chat skips both screens.
                        if (GroupSimpleDetailActivity.current != null) {
                            GroupSimpleDetailActivity.current.finish();
                        }
                        finish();
                    }
                });
            }
        } else {
            resultCode(result, (String) groupDetail);
        }
    }

    @Override
    public void addGroupResult(final String result, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss(LimitTextActivity.this);
                if (result.equals("1")) {
                    showToast(msg.toString());
                    // Continues a successful application by fetching group detail for the
                    // "group_account" extra, which the caller must supply; getGroupDetail then
                    // opens the chat.
                    groupPresenter.getGroupDetail(getIntent().getExtras().getString("group_account"));
                } else {
                    resultCode(result, msg);
                }
            }
        });
    }

    @Override
    public void getNoticeResult(NoticeBean notice, int position) {

    }

    @Override
    public void getMemberSettingResult(String result, String msg, int position) {

    }
}
