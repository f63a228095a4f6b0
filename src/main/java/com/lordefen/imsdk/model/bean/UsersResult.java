/*
 * Carries the related users reply as three public fields; the accessors pass values through
 * untouched, and toString prints code, msg and the whole list.
 */
package com.lordefen.imsdk.model.bean;

import app.group.model.UserInfo;
import java.util.List;

/** The login user's related users (getMyRelationshipUsers). Reply: code 1 = success, msg, result. */
public class UsersResult {
    public int code;
    public String msg;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    public List<UserInfo> result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<UserInfo> getResult() { return result; }
    public void setResult(List<UserInfo> result) { this.result = result; }

    @Override
    public String toString() { return "UsersResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
