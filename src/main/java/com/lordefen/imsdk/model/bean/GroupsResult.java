/*
 * Carries the group list reply as three public fields; the accessors only pass values through, and
 * toString prints code, msg and the list.
 */
package com.lordefen.imsdk.model.bean;

import app.group.model.Group2;
import java.util.List;

/** The login user's groups (getGroupsList). Reply: code 1 = success, msg, result. */
public class GroupsResult {
    public int code;
    public String msg;
    /**
     * Null until set, which is not the same as an empty list.
     */
    public List<Group2> result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<Group2> getResult() { return result; }
    public void setResult(List<Group2> result) { this.result = result; }

    @Override
    public String toString() { return "GroupsResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
