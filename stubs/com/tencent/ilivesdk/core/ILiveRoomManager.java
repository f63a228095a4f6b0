/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.data.ILiveMessage;

public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();
    private ILiveRoomConfig<?> config;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public int init(ILiveRoomConfig<?> config) {
        this.config = config;
        return 0;
    }

    /** Sent to the room: the room's other members get it (see receive); the sender gets no copy. */
    @SuppressWarnings("unchecked")
    public int sendGroupMessage(ILiveMessage msg, ILiveCallBack callBack) {
        callBack.onSuccess(null);
        return 0;
    }

    /** A message of the room arriving at this client. */
    public void receive(ILiveMessage msg) {
        if (config != null && config.roomMsgListener != null) {
            config.roomMsgListener.onNewMessage(msg);
        }
    }
}
