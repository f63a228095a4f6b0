/*
 * Holds one invitation entry as a mutable bean whose ten fields each have a plain getter and
 * setter with no checks, so values such as a null status or a zero id pass through unchanged. The
 * status enum is its only logic, and the order of its constants fixes the values kept for each
 * row.
 */
package cu;

/** A friend or group invitation as the EaseUI store (new_friends_msgs table) keeps it. */
public class NewFriendMessage {
    /** Stored by ordinal: the order is part of the saved rows. */
    public enum MessageStatus {
        /**
         * New constants belong after GROUPINVITATION_DECLINED, because the saved value is the
         * position: REFUSED is 4 and GROUPINVITATION is 6, so inserting a constant earlier would
         * change what every older row means.
         */
        BEINVITEED, BEAGREED, BEREFUSED, AGREED, REFUSED, BEAPPLYED,
        GROUPINVITATION, GROUPINVITATION_ACCEPTED, GROUPINVITATION_DECLINED
    }

    private int id;
    private String from;
    private String groupId;
    private String groupName;
    private String reason;
    private long time;
    private MessageStatus status;
    private String groupInviter;
    private String inviteToken;
    private String sys_id;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public MessageStatus getStatus() { return status; }
    public void setStatus(MessageStatus status) { this.status = status; }
    public String getGroupInviter() { return groupInviter; }
    public void setGroupInviter(String groupInviter) { this.groupInviter = groupInviter; }
    public String getInviteToken() { return inviteToken; }
    public void setInviteToken(String inviteToken) { this.inviteToken = inviteToken; }
    public String getSys_id() { return sys_id; }
    public void setSys_id(String sys_id) { this.sys_id = sys_id; }
}
