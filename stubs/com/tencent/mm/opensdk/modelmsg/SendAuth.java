// Stand-in for the WeChat open SDK (sign-in service): the authorisation request and its answer,
// which carries a one-time code the app's server exchanges for the user's account.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;

public final class SendAuth {
    public static final int COMMAND_SENDAUTH = ConstantsAPI.COMMAND_SENDAUTH;

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return COMMAND_SENDAUTH;
        }

        /**
         * This stub checks only that scope is non-empty, while the WeChat SDK also rejects a scope
         * or a state longer than 1024 characters.
         */
        @Override
        public boolean checkArgs() {
            return scope != null && scope.length() > 0;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return COMMAND_SENDAUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_wxapi_sendauth_resp_token", code);
            bundle.putString("_wxapi_sendauth_resp_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("_wxapi_sendauth_resp_token");
            state = bundle.getString("_wxapi_sendauth_resp_state");
        }
    }
}
