/*
 * Test screen for the sign-in flow: it requests an SMS code for a typed phone number, logs in with
 * phone and code, and stores the returned auth token, account and user signature in
 * AppPreferences. It can also open a typed URL in the web screen or jump to MainActivity. Clicks
 * on all buttons and fields go through the single onClick switch. The last phone and URL used for
 * a web jump are saved, so the phone field is prefilled next time.
 */
package com.lordefen.guoshi.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lordefen.guoshi.R;
import com.lordefen.imsdk.model.bean.UserSignResult;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import api.ApiManager;

import rx.RxUtils;

import util.AppLogger;
import util.AppPreferences;

import reactive.ApiObservable;
import reactive.ApiRequest;

import functions.ResultConsumer;
import functions.ResultFunction;

import okhttp3.ResponseBody;

import app.navigation2.Router;

public class TokenTestActivity extends AppCompatActivity implements View.OnClickListener {

    private Button mBtnCode;
    private Button mBtnLogin;
    private Button mBtnJump;
    private EditText mEdUrl;
    private EditText mEdCode;
    private EditText mEdPhone;
    private TextView mTvResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_token_test);

        initView();

    }

    private void initView() {
        mBtnCode = (Button) findViewById(R.id.btn_code);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnJump = (Button) findViewById(R.id.btn_jump);
        mEdUrl = (EditText) findViewById(R.id.ed_url);
        mEdCode = (EditText) findViewById(R.id.ed_code);
        mEdPhone = (EditText) findViewById(R.id.ed_phone);
        mTvResult = (TextView) findViewById(R.id.tv_result);

        mBtnCode.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mBtnJump.setOnClickListener(this);
        mEdUrl.setOnClickListener(this);
        mEdCode.setOnClickListener(this);
        mEdPhone.setOnClickListener(this);

        // The prefill comes from the phone saved by the web-jump button; the empty default leaves
        // the field blank.
        String phone = AppPreferences.getInstance().getValueFromPreferences("test_phone", "");
        if (!phone.isEmpty()) {
            mEdPhone.setText(phone);
        }

        // The jump-to-app and getMsg views are wired to the same onClick but are not kept in
        // fields.
        findViewById(R.id.btn_jump_app).setOnClickListener(this);
        findViewById(R.id.getMsg).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = mEdPhone.getText().toString();
                // An empty phone stops here with a toast, so no code request is sent.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    getCode(phone);
                }
                break;
            case R.id.btn_login:
                // The phone is not checked here; loginByCode only proceeds when the code field is
                // non-empty.
                loginByCode(mEdPhone.getText().toString(), mEdCode.getText().toString());
                break;
            case R.id.btn_jump:
                String url = mEdUrl.getText().toString();
                if (url.isEmpty()) {
                    Toast.makeText(this, "url不能为空", Toast.LENGTH_SHORT).show();
                    // Breaking early skips both the navigation and the preference saves below.
                    break;
                }

                Router.getInstance().build("/web/activity").withString("url", url).navigation();

                // Saving happens only after a non-empty URL, so test_phone read in initView
                // reflects the last web jump.
                AppPreferences.getInstance().setValueToPrefrences("test_api", url);
                AppPreferences.getInstance().setValueToPrefrences("test_phone", mEdPhone.getText().toString());
                break;
            case R.id.btn_jump_app:
                startActivity(new Intent(TokenTestActivity.this, MainActivity.class));
                break;
            case R.id.getMsg:
                TIMManager.getInstance().getConversation(TIMConversationType.C2C,"1_47941");
                break;
            default:
                break;
        }

    }

    public void getCode(String phone) {
        //发送验证码
        ApiRequest<UserSignResult> request = ApiManager.getInstance()
                .baseUrl("https://api-core.example")
                .buildUserUnRelatedApi()
                .sendMessage(phone, "testAuth");

        ResultConsumer<UserSignResult> consumer = new ResultConsumer<UserSignResult>() {
            @Override
            public void accept(UserSignResult responses) throws Exception {
                AppLogger.d("验证码获取结果： " + responses.getCode());
                // A code of "1" shows 成功 (success); any other value shows 失败 (failure).
                mTvResult.setText("验证码获取结果： " + ((responses.getCode().equals("1") ? "成功" : "失败")));
            }
        };
        // The request is wrapped by RxUtils.getAccessToken and composed with toMainThread before
        // subscribing; errors go to RxUtils.onError with the given message.
        RxUtils.getAccessToken(request)
                .compose(RxUtils.<UserSignResult>toMainThread())
                .subscribe(consumer, RxUtils.onError("获取短信验证码出错"));
    }

    public void loginByCode(String phone, String code) {
        // A blank code skips the whole request chain without any message.
        if (!code.equals("")) {
            ResultConsumer<ResponseBody> consumer = new ResultConsumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responses) throws Exception {
                    //获取account和sign
                    UserSignResult responses1 = JSON.parseObject(responses.string(), UserSignResult.class);
                    String user_account = responses1.getResult().getAccount();
                    String user_sig = responses1.getResult().getSign();

                    AppPreferences.getInstance().setValueToPrefrences("account", user_account);
                    AppPreferences.getInstance().setValueToPrefrences("userSig", user_sig);
                    mTvResult.setText("获取UserSig成功");
                }
            };

            // Two chained calls: login returns the auth token, then flatMap issues the
            // user-signature request to the IM API. The consumer only runs after both succeed, and
            // a failure in either goes to the single onError handler.
            ApiManager.getInstance()
                    .baseUrl("https://api-core.example")
                    .buildUserUnRelatedApi()
                    .login(phone, code)
                    .compose(RxUtils.<UserSignResult>toMainThread())
                    .flatMap(new ResultFunction<UserSignResult, ApiObservable<ResponseBody>>() {
                        @Override
                        public ApiObservable<ResponseBody> apply(UserSignResult resultResponse) throws Exception {
                            String authToken = resultResponse.getResult().getAuth_token();
                            AppLogger.e("auth_token 获取成功");
                            mTvResult.setText("auth_token 获取成功 " + authToken);
                            // The token and the is_logining flag (1) are saved before the
                            // user-signature request is built, so both are in AppPreferences by
                            // the time that request runs.
                            AppPreferences.getInstance().setValueToPrefrences("mellabex-auth-token", authToken);
                            AppPreferences.getInstance().setValueToInt("is_logining", 1);

                            return ApiManager.getInstance()
                                    .baseUrl("http://api-message.example")
                                    .buildIMApi()
                                    .getUserSig()
                                    .compose(RxUtils.<ResponseBody>toMainThread());

                        }
                    })
                    .subscribe(consumer, RxUtils.onError("登录出错"));
        }
    }


}
