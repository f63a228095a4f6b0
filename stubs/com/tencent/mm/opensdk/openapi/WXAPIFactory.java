// Stand-in for the WeChat open SDK (sign-in service; the real one hands requests to the WeChat
// app, which can't authorise anyone here). This one plays the WeChat app's part locally: an
// authorisation request (SendAuth.Req) from a registered app is answered at once, as if the user
// tapped "allow", by starting the app's <package>.wxapi.WXEntryActivity with a SendAuth.Resp that
// carries a fresh one-time code (the app's server takes it at /apiCenter/wxCallback). A payment
// (PayReq) is answered the way WeChat answers an abandoned one: the app's
// <package>.wxapi.WXPayEntryActivity gets a "user cancelled" PayResp, so a payment stays unpaid.
// A share (SendMessageToWX.Req) is kept (lastShare()) and answered as WeChat answers one the user
// backs out of: WXEntryActivity gets a "user cancelled" SendMessageToWX.Resp.
// Other requests are not served here and sendReq answers false.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public final class WXAPIFactory {
    private static volatile SendMessageToWX.Req lastShare;

    private WXAPIFactory() {
    }

    /** The last share sent to WeChat, or null. */
    public static SendMessageToWX.Req lastShare() {
        return lastShare;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }

    private static final class LocalWXAPI implements IWXAPI {
        private final Context context;
        private String appId;
        private boolean registered;

        LocalWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            if (id == null || id.length() == 0) {
                return false;
            }
            appId = id;
            registered = true;
            return true;
        }

        @Override
        public void unregisterApp() {
            registered = false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!registered || context == null || req == null || !req.checkArgs()) {
                return false;
            }
            if (req instanceof PayReq) {
                PayResp unpaid = new PayResp();
                unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                unpaid.errStr = "no WeChat here";
                unpaid.transaction = req.transaction;
                unpaid.prepayId = ((PayReq) req).prepayId;
                return deliver(unpaid, ".wxapi.WXPayEntryActivity");
            }
            if (req instanceof SendMessageToWX.Req) {
                lastShare = (SendMessageToWX.Req) req;
                SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
                cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                cancelled.transaction = req.transaction;
                return deliver(cancelled, ".wxapi.WXEntryActivity");
            }
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            resp.state = ((SendAuth.Req) req).state;
            resp.code = "wx-" + UUID.randomUUID().toString().replace("-", "");
            return deliver(resp, ".wxapi.WXEntryActivity");
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return false;
        }

        /** Starts the app's entry activity with the answer, as the WeChat app does. */
        private boolean deliver(BaseResp resp, String activity) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("_wxapi_appid", appId);
            String pkg = context.getPackageName();
            Intent intent = new Intent()
                    .setComponent(new ComponentName(pkg, pkg + activity))
                    .putExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getExtras() == null) {
                return false;
            }
            Bundle bundle = intent.getExtras();
            int type = bundle.getInt("_wxapi_command_type", 0);
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                handler.onResp(new PayResp(bundle));
            } else if (type == SendMessageToWX.COMMAND_SENDMESSAGE_TO_WX) {
                handler.onResp(new SendMessageToWX.Resp(bundle));
            } else if (type == SendAuth.COMMAND_SENDAUTH) {
                handler.onResp(new SendAuth.Resp(bundle));
            } else {
                return false;
            }
            return true;
        }

        @Override
        public void detach() {
        }
    }
}
