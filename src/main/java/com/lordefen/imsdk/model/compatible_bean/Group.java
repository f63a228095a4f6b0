/*
 * Holds one group's profile, its int settings flags and an optional list of members. Values are
 * plain public fields with matching getters and setters. The account overrides from HttpResult are
 * routed to group_account, so generic account code and the group-specific accessors share one
 * value. toString renders every field except the bitmap, and that includes each member through
 * UserFriend.toString.
 */
package com.lordefen.imsdk.model.compatible_bean;

import android.graphics.Bitmap;

import com.lordefen.commonsdk.net.bean.HttpResult;

import java.util.List;

public class Group extends HttpResult {

    public int id;

    /**
     * This is the only account storage: getAccount and setAccount from HttpResult both work on it,
     * so they are interchangeable with getGroup_account and setGroup_account.
     */
    public String group_account;

    public String group_name;

    public String group_avatar;

    /**
     * Kept separately from memberList, and nothing here keeps the two in step; for example, a
     * group with member_count 50 may carry a list of 3 or a null list.
     */
    public int member_count;

    public String group_intro;

    public String group_notice;

    public String group_QRCode;

    public String status;

    public int allow_join;

    public int allow_friends;

    public int allow_invite;

    public int block_group_msg;

    public int nick_show;

    /**
     * The setter stores the given list reference itself, so later changes the caller makes to that
     * list show up here too.
     */
    public List<UserFriend> memberList;

    /**
     * Held in memory only; toString leaves it out, so logging a group never prints bitmap data.
     */
    public Bitmap logoBitMap;

    @Override
    public String getAccount() {
        return group_account;
    }

    public int getAllow_friends() {
        return allow_friends;
    }

    public int getAllow_invite() {
        return allow_invite;
    }

    public int getAllow_join() {
        return allow_join;
    }

    public int getBlock_group_msg() {
        return block_group_msg;
    }

    public String getGroup_QRCode() {
        return group_QRCode;
    }

    public String getGroup_account() {
        return group_account;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getGroup_intro() {
        return group_intro;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_notice() {
        return group_notice;
    }

    public int getId() {
        return id;
    }

    public Bitmap getLogoBitMap() {
        return logoBitMap;
    }

    public List<UserFriend> getMemberList() {
        return memberList;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getNick_show() {
        return nick_show;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Writes group_account rather than a separate field, so a later getGroup_account returns this
     * value.
     */
    @Override
    public void setAccount(String account) {
        this.group_account = account;
    }

    public void setAllow_friends(int allow_friends) {
        this.allow_friends = allow_friends;
    }

    public void setAllow_invite(int allow_invite) {
        this.allow_invite = allow_invite;
    }

    public void setAllow_join(int allow_join) {
        this.allow_join = allow_join;
    }

    public void setBlock_group_msg(int block_group_msg) {
        this.block_group_msg = block_group_msg;
    }

    public void setGroup_QRCode(String group_QRCode) {
        this.group_QRCode = group_QRCode;
    }

    public void setGroup_account(String group_account) {
        this.group_account = group_account;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public void setGroup_intro(String group_intro) {
        this.group_intro = group_intro;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_notice(String group_notice) {
        this.group_notice = group_notice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoBitMap(Bitmap logoBitMap) {
        this.logoBitMap = logoBitMap;
    }

    public void setMemberList(List<UserFriend> memberList) {
        this.memberList = memberList;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setNick_show(int nick_show) {
        this.nick_show = nick_show;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The int id is printed between quotes like the string fields, for example id='7'; memberList
     * is printed through the list's toString, which calls UserFriend.toString for each member.
     */
    @Override
    public String toString() {
        return "Group{" +
                "id='" + id + '\'' +
                ", group_account='" + group_account + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_avatar='" + group_avatar + '\'' +
                ", member_count=" + member_count +
                ", group_intro='" + group_intro + '\'' +
                ", group_notice='" + group_notice + '\'' +
                ", group_QRCode='" + group_QRCode + '\'' +
                ", status='" + status + '\'' +
                ", allow_join=" + allow_join +
                ", allow_friends=" + allow_friends +
                ", allow_invite=" + allow_invite +
                ", block_group_msg=" + block_group_msg +
                ", nick_show=" + nick_show +
                ", memberList=" + memberList +
                '}';
    }
}
