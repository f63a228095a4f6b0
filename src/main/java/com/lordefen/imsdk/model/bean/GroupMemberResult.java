/*
 * Carries the group member list reply as three public fields; each getter and setter only reads or
 * writes its field, and toString prints all three.
 */
package com.lordefen.imsdk.model.bean;

import app.group.model.GroupMember;
import java.util.List;

/** Members of the login user's groups (getMemberList). Reply: code 1 = success, msg, result. */
public class GroupMemberResult {
    public int code;
    public String msg;
    /**
     * Stays null until something sets it, so check code before reading it.
     */
    public List<GroupMember> result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<GroupMember> getResult() { return result; }
    public void setResult(List<GroupMember> result) { this.result = result; }

    @Override
    public String toString() { return "GroupMemberResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
