/*
 * Debug login screen for the IM module. The user types a phone number, asks the LoginPresenter for
 * an SMS code, then logs in. The presenter answers through the LoginView methods, and login passes
 * the result on to IMHelper, which opens IMActivity on success. onCreate sets up storage dirs,
 * MyHelper and the IM SDK, and registers a user status listener on the TIMManager singleton that
 * onDestroy clears again. Two extra buttons write a sample conversation into the local
 * conversation store and log every stored one.
 */
package com.lordefen.immodule.debug;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.MyHelper;
import com.hyphenate.easeui.bean.MBCConversation;
import com.hyphenate.easeui.modelimpl.ConversationDaoIMPL;
import com.hyphenate.easeui.utils.IMHelper;
import com.hyphenate.easeui.utils.PathUtil;
import com.tencent.TIMManager;
import com.lordefen.commonsdk.CommonApplication;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.ilivesdk.ILiveCallBack;

import permission.PermissionCallback;

import permission.PermissionHelper;

import util.AppLogger;

import resources.R;

import presenter.LoginPresenter;

import presenter.LoginPresenterImpl;

import ui.LoginView;

import java.util.List;

public class IMMainActivity extends AppCompatActivity implements View.OnClickListener, LoginView {

    EditText phoneInput ,msgCodeInput;
    TextView resultText;
    LoginPresenter presenter;
    String userId,userSig;
    private String pendingUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immain);

        PathUtil.getInstance().initDirs("","",CommonApplication.getContext());
        MyHelper.getInstance().init(CommonApplication.getContext());

        findViewById(R.id.sendMsg).setOnClickListener(this);

        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.login_im).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.phone);
        msgCodeInput = (EditText) findViewById(R.id.msgCode);
        resultText = (TextView) findViewById(R.id.tv_result);
        // The presenter receives this activity as its LoginView, which is how login and
        // requestUserSigFailed get called back.
        presenter = new LoginPresenterImpl(this);

        //申请权限，初始化sdk,配置监听器
        requestPermission();

        // The permission request does not wait for an answer: the SDK is initialised right away,
        // whether or not the user later grants anything.
        IMHelper.getInstance().initSdk();

        // The listener is set on a process-wide singleton and refers to resultText, which is why
        // onDestroy sets it back to null.
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                resultText.setText(userId + "被踢下线");
                AppLogger.d(userId+"被踢下线");
            }

            @Override
            public void onUserSigExpired() {
                resultText.setText(userId+"userSig过期");
                AppLogger.d(userId+"userSig过期");
            }
        });


        findViewById(R.id.im_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts one fixed sample conversation with no unread messages, stamped with the
                // current time, so im_query has a row to log.
                ConversationDaoIMPL conversationDao = new ConversationDaoIMPL(IMMainActivity.this);
                MBCConversation conversation = new MBCConversation();
                conversation.setConversationId("1_47941");
                conversation.setConversationDraft("");
                conversation.setAvatarUrlString("http");
                conversation.setDoNotDisturb(0);
                conversation.setGroup(0);
                conversation.setLastMessageTime(System.currentTimeMillis());
                conversation.setSendMessageFailure(0);
                conversation.setSomeoneAtMe(0);
                conversation.setUnreadMessageNumber(0);
                conversation.setConversationName("真正的鸡翅膀");
                conversation.setLastMessage("lastMessage");

                conversationDao.addConversation(conversation);
            }
        });

        findViewById(R.id.im_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationDaoIMPL conversationDao = new ConversationDaoIMPL(IMMainActivity.this);
                // Each stored conversation is logged through its toString at error level; nothing
                // is shown on screen.
                List<MBCConversation> mbcConversations = conversationDao.getAllConversations();

                for (MBCConversation mbcConversation: mbcConversations) {
                    AppLogger.e(mbcConversation.toString());
                }
            }
        });

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // sendMsg requests a code; every other view routed here, that is both login and login_im,
        // starts the presenter's login with the typed phone and code.
        if (v.getId() == R.id.sendMsg) {
            presenter.sendMsgCode(phoneInput.getText().toString());
        } else {
            presenter.login(phoneInput.getText().toString(), msgCodeInput.getText().toString());
        }
    }

    /**
     * Called through LoginView with the account and user sig the presenter fetched. On success this activity does
     * not finish, so it stays under IMActivity on the back stack.
     */
    @Override
    public void login(String phoneNumber, String msgCode) {
        Toast.makeText(this,phoneNumber,Toast.LENGTH_SHORT).show();
        IMHelper.getInstance().login(phoneNumber, msgCode, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // userId is recorded only on success, so the status listener's messages name the
                // last account that logged in successfully.
                userId = phoneNumber;
                resultText.setText("登录成功");
                startActivity(new Intent(IMMainActivity.this, IMActivity.class));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The failure text joins module, code and message with spaces; for example module
                // m, code 5 and message x give "m 5 x".
                resultText.setText(module + " " + errCode + " " + errMsg);
                Toast.makeText(IMMainActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void requestUserSigFailed(String errorMsg) {
        // No user sig was obtained, so no IM login is attempted; the message is only toasted and
        // logged.
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
        AppLogger.d("登录失败： "+errorMsg);
    }


    @Override
    protected void onDestroy() {
        // Clearing the listener here stops the SDK from calling into this activity's views after
        // it is destroyed.
        TIMManager.getInstance().setUserStatusListener(null);
        super.onDestroy();
    }

    public void requestPermission(){
        // Both callbacks are empty, so the outcome of the request changes nothing on this screen.
        PermissionHelper.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }
}
