/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** One client's conversation with a peer (C2C) or a group; keeps the messages this client sent and received. */
public class TIMConversation {
    private final TIMManager owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> history = new ArrayList<>();

    TIMConversation(TIMManager owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() { return peer; }

    public TIMConversationType getType() { return type; }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String from = owner.getLoginUser();
        if (from.isEmpty()) {
            IMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        if (msg == null || msg.getElementCount() == 0) {
            IMCloud.post(() -> callback.onError(6001, "empty message"));
            return;
        }
        msg.conversation = this;
        msg.sender = from;
        msg.self = true;
        int code = IMCloud.send(from, type, peer, msg);
        if (code != 0) {
            IMCloud.post(() -> callback.onError(code, IMCloud.describe(code)));
            return;
        }
        synchronized (history) {
            history.add(msg);
        }
        IMCloud.post(() -> callback.onSuccess(msg));
    }

    /** Up to {@code count} messages older than {@code lastMsg} (all when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (history) {
            int end = lastMsg == null ? history.size() : history.indexOf(lastMsg);
            if (end < 0) {
                end = history.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(history.get(i));
            }
        }
        IMCloud.post(() -> callback.onSuccess(result));
    }

    void received(TIMMessage msg) {
        synchronized (history) {
            history.add(msg);
        }
    }
}
