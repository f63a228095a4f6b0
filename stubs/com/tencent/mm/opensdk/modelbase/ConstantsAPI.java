// Stand-in for the WeChat open SDK's request / response type numbers.
package com.tencent.mm.opensdk.modelbase;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
