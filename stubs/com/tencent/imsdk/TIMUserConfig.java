/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMConnListener connectionListener;
    private TIMUserStatusListener userStatusListener;

    public TIMConnListener getConnectionListener() { return connectionListener; }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) { this.connectionListener = listener; return this; }

    public TIMUserStatusListener getUserStatusListener() { return userStatusListener; }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) { this.userStatusListener = listener; return this; }
}
