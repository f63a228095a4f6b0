/* Stand-in for the Tencent live SDK's base class (a native camera/stream SDK that can't run here). */
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** No licence is installed with the stand-in. */
    public String getLicenceInfo(Context context) {
        return "";
    }
}
