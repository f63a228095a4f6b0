// Stand-in for the WeChat open SDK's BaseReq (a sign-in / pay service, not available here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
