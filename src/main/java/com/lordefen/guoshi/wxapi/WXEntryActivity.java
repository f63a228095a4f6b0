/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the intent to IWXAPI.handleIntent,
 * which calls onReq or onResp here. Either callback finishes the activity. An authorisation
 * response has its errCode mapped onto WXResult.STATE and is emitted, with its code, on
 * WXCardFaceObserver's observer. A share response tells ShareMenuActivity whether it succeeded,
 * and any other response type is dropped while the screen still closes.
 */
package com.lordefen.guoshi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lordefen.guoshi.WXCardFaceObserver;
import com.lordefen.guoshi.WXResult;
import app.share2.ShareMenuActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers an authorisation request (WXManager.requestWXAuth) by opening this screen. The
 * answer goes to WXCardFaceObserver, where the login and bind screens wait for it; a share's answer
 * goes to the share menu (ShareMenuActivity.answered); then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // When handleIntent reports it could not handle the intent, no callback is expected, so
        // the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent so later getIntent calls see the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests arriving from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WXResult.STATE state;
            // The three listed codes map one to one; any other code, whatever its cause, becomes
            // FAIL.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    state = WXResult.STATE.OK;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    state = WXResult.STATE.CANCEL;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    state = WXResult.STATE.DENIED;
                    break;
                default:
                    state = WXResult.STATE.FAIL;
                    break;
            }
            // The code is forwarded whatever the state, and WXResult allows it to be null.
            WXCardFaceObserver.INSTANCE.getWXActionObserver().onNext(new WXResult(state, ((SendAuth.Resp) resp).code));
        } else if (resp instanceof SendMessageToWX.Resp) {
            // Only ERR_OK counts as a successful share; a cancel or any other error passes false.
            ShareMenuActivity.answered(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }
}
