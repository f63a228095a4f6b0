/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.listener.ILiveMessageListener;

public class ILiveRoomConfig<T> {
    ILiveMessageListener roomMsgListener;

    public ILiveRoomConfig<T> setRoomMsgListener(ILiveMessageListener listener) {
        roomMsgListener = listener;
        return this;
    }
}
