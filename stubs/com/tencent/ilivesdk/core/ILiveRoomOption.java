/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.core;

/**
 * Keeps only role, camera and mic; unlike the iLive SDK, it drops focus, video mode, group type
 * and disconnect listener.
 */
public class ILiveRoomOption<T> {
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errInfo);
    }

    private String role;
    private boolean camera;
    private boolean mic;

    public ILiveRoomOption<T> controlRole(String role) { this.role = role; return this; }
    public ILiveRoomOption<T> autoFocus(boolean on) { return this; }
    public ILiveRoomOption<T> videoMode(int mode) { return this; }
    public ILiveRoomOption<T> autoCamera(boolean on) { camera = on; return this; }
    public ILiveRoomOption<T> autoMic(boolean on) { mic = on; return this; }
    public ILiveRoomOption<T> groupType(String type) { return this; }
    public ILiveRoomOption<T> roomDisconnectListener(onRoomDisconnectListener l) { return this; }

    public String getRole() { return role; }
    public boolean isAutoCamera() { return camera; }
    public boolean isAutoMic() { return mic; }
}
