/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.listener;

public class ILiveEventHandler {
    public void onCameraUpdate(int videoStatus, boolean available) { }
    public void onRoomDisconnected(int errCode, String errInfo, int module, String usrInfo) { }
    public void onRecvVideoEvent(int event, String identifier) { }
    public void onCameraFailed(String userId, int errCode, String errMsg) { }
    public void onRoomNoVideo(int roomId, int type, String userId) { }
}
