/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
