/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.ilivesdk.listener.ILiveEventHandler;

import java.util.ArrayList;
import java.util.List;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final List<ILiveEventHandler> handlers = new ArrayList<>();
    private int appId;

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void setCaptureMode(int mode) {
    }

    public void setChannelMode(Object mode) {
    }

    public void initSdk(Context context, int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    public void addEventHandler(ILiveEventHandler handler) {
        handlers.add(handler);
    }

    /** The handlers that get the room's camera and video events. */
    public List<ILiveEventHandler> getEventHandlers() {
        return handlers;
    }
}
