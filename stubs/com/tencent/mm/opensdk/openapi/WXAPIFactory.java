// Stand-in for the WeChat open SDK's factory (a sign-in / pay service, not available here). There is
// no WeChat app: a request is answered at once the way WeChat answers an abandoned one, by starting
// the app's own <package>.wxapi.WXPayEntryActivity (pay) or WXEntryActivity (others) with a
// "user cancelled" response, which handleIntent then hands to the handler. So a payment is unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

    private WXAPIFactory() {}

    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context == null ? null : context.getApplicationContext(), appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override public boolean registerApp(String id) {
            this.appId = id;
            return id != null && !id.isEmpty();
        }

        @Override public boolean isWXAppInstalled() { return false; }

        @Override public boolean sendReq(BaseReq req) {
            if (context == null || req == null) return false;
            boolean pay = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
            Intent answer = new Intent();
            answer.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity")));
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            answer.putExtra(EXTRA_TYPE, req.getType());
            answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            answer.putExtra(EXTRA_ERR_STR, "no WeChat here");
            answer.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (pay) answer.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            if (req instanceof SendAuth.Req) answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            try {
                context.startActivity(answer);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) return false;
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp p = new PayResp();
                p.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                resp = p;
            } else {
                SendAuth.Resp a = new SendAuth.Resp();
                a.state = intent.getStringExtra(EXTRA_STATE);
                resp = a;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
