/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A group event (join, quit, kick ...) sent to the group's members. */
public class TIMGroupTipsElem extends TIMElem {
    private final String groupId;
    private final String groupName;
    private final TIMGroupTipsType tipsType;
    private final String opUser;
    private final List<String> userList;

    TIMGroupTipsElem(String groupId, String groupName, TIMGroupTipsType tipsType, String opUser, List<String> userList) {
        type = TIMElemType.GroupTips;
        this.groupId = groupId;
        this.groupName = groupName;
        this.tipsType = tipsType;
        this.opUser = opUser;
        this.userList = new ArrayList<>(userList);
    }

    public String getGroupId() { return groupId; }

    public String getGroupName() { return groupName; }

    public TIMGroupTipsType getTipsType() { return tipsType; }

    public String getOpUser() { return opUser; }

    public List<String> getUserList() { return userList; }
}
