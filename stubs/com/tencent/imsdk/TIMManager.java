/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;

/**
 * One IM client. getInstance() is the app's client; {@code new TIMManager()} makes another client in the
 * same process (another device), which tests use to play the other user.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private int sdkAppId;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<String, TIMConversation> conversations = new ConcurrentHashMap<>();
    private volatile String loginUser = "";
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;
    private ScheduledFuture<?> sigExpiry;

    public TIMManager() {
    }

    public static TIMManager getInstance() { return INSTANCE; }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkAppId = config.getSdkAppId();
        return true;
    }

    public int getSdkAppId() { return sdkAppId; }

    public TIMUserConfig getUserConfig() { return userConfig; }

    public void setUserConfig(TIMUserConfig config) { this.userConfig = config == null ? new TIMUserConfig() : config; }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) { listeners.remove(listener); }

    public String getLoginUser() { return loginUser; }

    /** Checks the user sign with the cloud, then takes the identifier over from any other client holding it. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (sdkAppId == 0) {
            IMCloud.post(() -> callback.onError(6013, "sdk not initialized"));
            return;
        }
        IMCloud.runAsync(() -> {
            long expireAt = IMCloud.verifyUserSig(sdkAppId, identifier, userSig);
            if (expireAt < 0) {
                int code = (int) -expireAt;
                IMCloud.post(() -> callback.onError(code, IMCloud.describe(code)));
                return;
            }
            if (!loginUser.isEmpty() && !loginUser.equals(identifier)) {
                IMCloud.detach(this);
            }
            loginUser = identifier;
            sigExpiry = IMCloud.scheduleSigExpiry(this, expireAt);
            List<TIMMessage> offline = IMCloud.attach(this, identifier);
            IMCloud.post(() -> {
                callback.onSuccess();
                TIMConnListener conn = userConfig.getConnectionListener();
                if (conn != null) {
                    conn.onConnected();
                }
            });
            for (TIMMessage m : offline) {
                deliver(m);
            }
        });
    }

    public void logout(TIMCallBack callback) {
        if (loginUser.isEmpty()) {
            IMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        IMCloud.detach(this);
        clearSession();
        IMCloud.post(callback::onSuccess);
    }

    void clearSession() {
        loginUser = "";
        conversations.clear();
        if (sigExpiry != null) {
            sigExpiry.cancel(false);
            sigExpiry = null;
        }
    }

    /** Called by the cloud when another client logged in with this identifier. */
    void kicked() {
        clearSession();
        IMCloud.post(() -> {
            TIMUserStatusListener l = userConfig.getUserStatusListener();
            if (l != null) {
                l.onForceOffline();
            }
        });
    }

    void sigExpired() {
        IMCloud.detach(this);
        clearSession();
        IMCloud.post(() -> {
            TIMUserStatusListener l = userConfig.getUserStatusListener();
            if (l != null) {
                l.onUserSigExpired();
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversations.computeIfAbsent(type + "/" + peer, k -> new TIMConversation(this, type, peer));
    }

    public List<TIMConversation> getConversationList() { return new ArrayList<>(conversations.values()); }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) { this.offlinePushSettings = settings; }

    public TIMOfflinePushSettings getOfflinePushSettings() { return offlinePushSettings; }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (loginUser.isEmpty()) {
            IMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        this.offlinePushToken = token;
        IMCloud.post(callback::onSuccess);
    }

    public TIMOfflinePushToken getOfflinePushToken() { return offlinePushToken; }

    /** A message from the cloud: stored in its conversation, then handed to the listeners on the main thread. */
    void deliver(TIMMessage incoming) {
        TIMConversation conv = incoming.conversation;
        TIMConversation mine = getConversation(conv.getType(), conv.getPeer());
        TIMMessage msg = incoming.copyFor(mine);
        mine.received(msg);
        IMCloud.post(() -> {
            List<TIMMessage> batch = new ArrayList<>();
            batch.add(msg);
            for (TIMMessageListener l : listeners) {
                if (l.onNewMessages(batch)) {
                    break;
                }
            }
        });
    }
}
