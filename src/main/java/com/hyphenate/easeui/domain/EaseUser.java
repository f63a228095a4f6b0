/*
 * A mutable contact holder. Its fields are set one by one through setters, and RobotUser reuses it
 * through the username constructor.
 */
package com.hyphenate.easeui.domain;

/** A contact as the EaseUI store (uers table) keeps it. */
public class EaseUser {
    /**
     * The contact's key; the uers table makes username its primary key. The setter for this field
     * is named setUserName.
     */
    private String username;
    private String nick;
    private String avatar;
    private String nativeString;
    private String id;
    private String remark;
    /**
     * Kept as a String, in line with the TEXT is_favorite column.
     */
    private String isFavorite;
    /**
     * A long, so it holds a full INTEGER update_time value.
     */
    private long update_time;
    /**
     * No column in the uers table holds this field.
     */
    private String initialLetter;

    /**
     * Leaves every String null and update_time 0.
     */
    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() { return username; }
    public void setUserName(String username) { this.username = username; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNativeString() { return nativeString; }
    public void setNativeString(String nativeString) { this.nativeString = nativeString; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getIsFavorite() { return isFavorite; }
    public void setIsFavorite(String isFavorite) { this.isFavorite = isFavorite; }
    public long getUpdate_time() { return update_time; }
    public void setUpdate_time(long update_time) { this.update_time = update_time; }
    public String getInitialLetter() { return initialLetter; }
    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }
}
