/* Stand-in for the older Tencent IM SDK's manager (IMSDK 2.x/3.x, package com.tencent; not served): the one member
   the code calls, delegating to the imsdk stand-in's client (com.tencent.imsdk.TIMManager). */
package com.tencent;

import com.tencent.imsdk.TIMUserStatusListener;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The one status listener of the app's IM client (it takes the place of any set before). */
    public void setUserStatusListener(TIMUserStatusListener listener) {
        com.tencent.imsdk.TIMManager.getInstance().getUserConfig().setUserStatusListener(listener);
    }
}
