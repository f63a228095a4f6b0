/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean on;

    public boolean getEnabled() { return on; }

    public void setEnabled(boolean enabled) { this.on = enabled; }
}
