// Stand-in for the WeChat open SDK (sign-in service; the served package needs the WeChat app and
// its servers to authorise). Request base: what the app sends to WeChat through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
        bundle.putString("_wxapi_basereq_openid", openId);
    }

    public boolean checkArgs() {
        return true;
    }
}
