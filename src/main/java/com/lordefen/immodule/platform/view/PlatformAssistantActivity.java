/*
 * Hosts the platform assistant screen. A ChatFragment receives the launch extras and fills the
 * main container, while a center panel can be swapped for a search box whose text is sent into
 * that chat. execute dispatches clicks by view id: it toggles those panels, loads the help center
 * or a routed feedback web fragment into sys_content, or opens the dialer. initView builds a help
 * badge from two preference keys, and the badge stays hidden once the help center has been opened.
 * When CALL_PHONE is missing, the call finishes in onRequestPermissionsResult using the number
 * saved in phoneNumber.
 */
package com.lordefen.immodule.platform.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.common.MyBaseActivity;
import app.theme.ThemeHolder;
import app.theme.ThemeStyles;
import com.lordefen.commonbase.widget.IconTextView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import app.login2.ApiUrls;
import util.AppPreferences;

import appresources.R;

import chat.ChatFragment;

import chatbase.BaseChatFragment;

import helpcenter.HelpCenterFragment;

import app.navigation2.Router;

@Route(path = "/chat/PlatformAssistantActivity")
public class PlatformAssistantActivity extends MyBaseActivity {

    /**
     * 权限码
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 123;

    /**
     * Read from the "userId" launch extra in initView.
     */
    String userId;

    /**
     * 中央视图
     */
    private LinearLayout centerLayout;
    /**
     * 内容布局
     */
    private LinearLayout contentLayout;


    /**
     * 键盘切换图标
     */
    private IconTextView keyboardToggleIcon;

    /**
     * 搜索输入框
     */
    private EditText searchEditText;

    /**
     * 搜索发送按钮
     */
    private Button sendButton;

    /**
     * 聊天界面fragment
     */
    private BaseChatFragment chatFragment;

    /**
     * 电话号码
     */
    String phoneNumber;


    /**
     * 中央视图是否显示
     */
    private boolean centerVisible = true;

    /**
     * Set in initView to the most recently created instance. It is a static reference, cleared when
     * that activity is destroyed.
     */
    public static PlatformAssistantActivity instance;
    /**
     * Badge whose count comes from the help_bage_number_change preference and whose visibility
     * depends on HELP_READ.
     */
    private TextView unreadHelpView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    protected void initView() {
        instance = this;


        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so this screen must be started with extras that
        // hold userId.
        userId = bundle.getString("userId");


        chatFragment = new ChatFragment();
        bundle = getIntent().getExtras();
        chatFragment.setArguments(bundle);
        // The chat fragment is added into R.id.container, while the help and feedback panels
        // replace the content of R.id.sys_content.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();


        unreadHelpView = (TextView) findViewById(R.id.unread_help);

        keyboardToggleIcon = (IconTextView) findViewById(R.id.keyboard_img);
        searchEditText = (EditText) findViewById(R.id.sys_search_et);
        sendButton = (Button) findViewById(R.id.btn_send);
        ThemeStyles.btnLittleStates(sendButton);
        centerLayout = (LinearLayout) findViewById(R.id.sys_center);
        contentLayout = (LinearLayout) findViewById(R.id.sys_content_l);


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button shows whenever the box holds text and hides when it is empty.
                if (s.length() != 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        chatFragment.invisibilityInput();
        if (TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId) == null) {
        }
        // The help_center click sets HELP_READ to true, after which the badge is hidden on every
        // later launch.
        if (AppPreferences.getInstance().getValueFromBoolean("HELP_READ", false)) {
            unreadHelpView.setVisibility(View.GONE);
        } else {
            String readNum = AppPreferences.getInstance().getValueFromPreferences("help_bage_number_change", null);
            if (readNum != null) {
                // Counts above 99 show as "99+": a stored "150" displays 99+ and "7" displays 7.
                // With no stored count, the badge visibility is left unchanged.
                if (Long.valueOf(readNum) > 99) {
                    unreadHelpView.setText("99+");
                } else {
                    unreadHelpView.setText(readNum);
                }
                unreadHelpView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected int initLayoutId() {
        return R.layout.platform_assistant_layout;
    }

    /**
     * The API 23 requirement covers Activity.requestPermissions, which exists only from that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void execute(View view) {
        int id = view.getId();
        if (id == R.id.keyboard_img) {
            // Toggles between the center panel and the search box. Both branches hide
            // contentLayout and top_sys and hide the soft keyboard.
            if (centerVisible) {
                //如果中央界面可见
                keyboardToggleIcon.setText(getString(R.string.icon_platform_assistant_down));
                searchEditText.setVisibility(View.VISIBLE);
                // The watcher does not run when the box merely becomes visible, so the send button
                // is set here from the text already in the box.
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
                centerLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                findViewById(R.id.top_sys).setVisibility(View.GONE);
                // Flipping centerVisible makes the next tap take the other branch; it starts true,
                // so the first tap opens the search box.
                centerVisible = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            } else {
                //如果中央界面不可见
                keyboardToggleIcon.setText(getString(R.string.icon_platform_assistant_up));
                searchEditText.setVisibility(View.GONE);
                // The send button hides even when the box still holds text; that text survives,
                // and the button returns with it on the next toggle.
                sendButton.setVisibility(View.GONE);
                centerLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                findViewById(R.id.top_sys).setVisibility(View.GONE);
                centerVisible = true;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else if (id == R.id.helper_center) {
            contentLayout.setVisibility(View.VISIBLE);
            HelpCenterFragment helpCenterFragment = new HelpCenterFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.sys_content, helpCenterFragment).commit();
            // Marking HELP_READ makes initView hide the badge on later launches, and the badge is
            // hidden right away here too.
            AppPreferences.getInstance().setValueToBoolean("HELP_READ", true);
            unreadHelpView.setVisibility(View.GONE);

        } else if (id == R.id.feedback) {

            contentLayout.setVisibility(View.VISIBLE);
            // The routed result is cast to an androidx Fragment, so the /web/fragment route must
            // produce one; it opens the feedback URL with a title bar.
            Fragment fragment = (Fragment) Router.getInstance().build("/web/fragment")
                    .withString("url", ApiUrls.feedbackUrl)
                    .withBoolean("hasTitle", true)
                    .navigation();
            getSupportFragmentManager().beginTransaction().replace(R.id.sys_content, fragment).commit();

        } else if (id == R.id.call_center) {
            // The number comes from the about_phone preference. Only when that is empty does the
            // theme choose a fallback: a keyword containing "guoshi" picks gs_contact_way, and any
            // other picks hm_contact_way.
            String phone = AppPreferences.getInstance().getValueFromPreferences("about_phone", "");
            // 判断当前主题
            String themeKeyword = ThemeHolder.getLordefenTheme().getThemeKeyWord();
            if (TextUtils.isEmpty(phone)) {
                if (themeKeyword.contains("guoshi")) {
                    phone = (String) this.getText(R.string.gs_contact_way);
                } else {
                    phone = (String) this.getText(R.string.hm_contact_way);
                }
            }
            // 用intent启动拨打电话
            phoneNumber = phone;
            // The number is kept in the field because the permission callback rebuilds the dial
            // intent from it after this method returns.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The dialer opens once the CALL_PHONE request is answered, granted or not.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
            } else {
                startActivity(intent);
            }

        } else if (id == R.id.btn_send) {
            String message = searchEditText.getText().toString();
            // btn_send is visible only for non-empty text, so a message is always present here;
            // clearing the box afterwards hides the button again through the watcher.
            chatFragment.sendTextMessage(message);
            searchEditText.getText().clear();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only CALL_PERMISSION_REQUEST_CODE is handled here; every other request code goes to the
        // superclass.
        switch (requestCode) {
            case CALL_PERMISSION_REQUEST_CODE:
                // An empty grantResults, from an interrupted request, is treated like a denial and
                // shows the toast. The dialer needs no permission, so it opens either way.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                } else {
                    // 提示用户没有打电话权限
                    showToast(getString(R.string.call_no_permission));
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 from any started activity, whatever the request code, is passed on to
        // this activity's caller and closes this screen.
        if (resultCode == 1001) {
            setResult(1001);
            finish();
        }
    }
}
