/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

/** A group system notice (group deleted, member kicked ...) sent to the users concerned. */
public class TIMGroupSystemElem extends TIMElem {
    private final String groupId;
    private final TIMGroupSystemElemType subtype;
    private final String opUser;
    private final byte[] userData;

    TIMGroupSystemElem(String groupId, TIMGroupSystemElemType subtype, String opUser, byte[] userData) {
        type = TIMElemType.GroupSystem;
        this.groupId = groupId;
        this.subtype = subtype;
        this.opUser = opUser;
        this.userData = userData == null ? new byte[0] : userData;
    }

    public String getGroupId() { return groupId; }

    public TIMGroupSystemElemType getSubtype() { return subtype; }

    public String getOpUser() { return opUser; }

    public byte[] getUserData() { return userData; }
}
