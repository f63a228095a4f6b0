/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.util.Collections;
import java.util.List;

/** Group calls of the app's client (live rooms create, join, quit and delete their chat groups). */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager(TIMManager.getInstance());

    private final TIMManager client;

    public TIMGroupManager(TIMManager client) { this.client = client; }

    public static TIMGroupManager getInstance() { return INSTANCE; }

    public static class CreateGroupParam {
        final String groupType;
        final String groupName;
        String groupId;
        List<String> members = Collections.emptyList();

        public CreateGroupParam(String groupType, String groupName) {
            this.groupType = groupType;
            this.groupName = groupName;
        }

        public CreateGroupParam setGroupId(String groupId) { this.groupId = groupId; return this; }

        public CreateGroupParam setMembers(List<String> members) { this.members = members; return this; }
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callback) {
        String user = client.getLoginUser();
        if (user.isEmpty()) {
            IMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        String id = IMCloud.createGroup(param.groupId, param.groupType, param.groupName, user, param.members);
        if (id == null) {
            IMCloud.post(() -> callback.onError(10025, "group id already used"));
        } else {
            IMCloud.post(() -> callback.onSuccess(id));
        }
    }

    public void deleteGroup(String groupId, TIMCallBack callback) {
        reply(IMCloud.deleteGroup(groupId, client.getLoginUser()), callback);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        reply(IMCloud.joinGroup(groupId, client.getLoginUser()), callback);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        reply(IMCloud.quitGroup(groupId, client.getLoginUser()), callback);
    }

    private static void reply(int code, TIMCallBack callback) {
        if (code == 0) {
            IMCloud.post(callback::onSuccess);
        } else {
            IMCloud.post(() -> callback.onError(code, IMCloud.describe(code)));
        }
    }
}
