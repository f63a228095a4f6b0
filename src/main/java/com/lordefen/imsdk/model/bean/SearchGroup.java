/*
 * Holds one group's public profile in public fields named in snake_case, each with a getter and
 * setter that only read or write it; unlike the reply classes it has no toString.
 */
package com.lordefen.imsdk.model.bean;

/** A group as search and QR replies give it. */
public class SearchGroup {
    /**
     * A boxed Integer, unlike member_count: it is null when never set, and unboxing it into an int
     * then throws NullPointerException.
     */
    public Integer id;
    public String group_account;
    public String group_avatar;
    public String group_name;
    public String group_intro;
    /**
     * Held as text, not a number, so compare it as a String.
     */
    public String status;
    public int member_count;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getGroup_account() { return group_account; }
    public void setGroup_account(String group_account) { this.group_account = group_account; }
    public String getGroup_avatar() { return group_avatar; }
    public void setGroup_avatar(String group_avatar) { this.group_avatar = group_avatar; }
    public String getGroup_name() { return group_name; }
    public void setGroup_name(String group_name) { this.group_name = group_name; }
    public String getGroup_intro() { return group_intro; }
    public void setGroup_intro(String group_intro) { this.group_intro = group_intro; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public int getMember_count() { return member_count; }
    public void setMember_count(int member_count) { this.member_count = member_count; }
}
