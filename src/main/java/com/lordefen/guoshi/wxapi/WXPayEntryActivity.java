package com.lordefen.guoshi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.payment.PayBackCallback;
import app.prefs.PrefsCache;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment by opening this screen. The answer goes to the callback that the last
 * wxPay left through back(): "1" when paid, "2" otherwise; then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static PayBackCallback callback;

    private IWXAPI api;

    /** Where the next WeChat payment answer goes. */
    public static void back(PayBackCallback payCallBack) {
        callback = payCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PrefsCache.INSTANCE.getString("pay_wx_id", ""));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && callback != null) {
            PayBackCallback answer = callback;
            callback = null;
            answer.payBack(resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : "2");
        }
        finish();
    }
}
