/*
 * Holds one friend request in public fields named in snake_case, each with a getter and setter
 * that only read or write it; toString leaves out the name and avatar, printing only id, account,
 * reason and status.
 */
package com.lordefen.imsdk.model.bean;

/** One friend request: status 0 waiting, 1 accepted, 2 refused. */
public class NewFriendMsg {
    /**
     * Defaults to 0 when never set.
     */
    public int id;
    public String user_account;
    public String user_name;
    public String user_avatar;
    public String reason;
    /**
     * No check keeps it within 0, 1 or 2; any int set here is stored as is.
     */
    public int status;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUser_account() { return user_account; }
    public void setUser_account(String user_account) { this.user_account = user_account; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getUser_avatar() { return user_avatar; }
    public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    @Override
    public String toString() { return "NewFriendMsg(id=" + id + ", user_account=" + user_account + ", reason=" + reason + ", status=" + status + ")"; }
}
