/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** @return true when this listener consumed the messages (later listeners are skipped) */
    boolean onNewMessages(List<TIMMessage> msgs);
}
