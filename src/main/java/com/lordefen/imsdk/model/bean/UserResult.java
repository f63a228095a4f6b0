/*
 * Carries a single user reply as three public fields; the accessors only read or write them, and
 * toString prints code, msg and the user.
 */
package com.lordefen.imsdk.model.bean;

import app.group.model.UserInfo;

/** One user (getUserInfo, QRCodeScan type=user). Reply: code 1 = success, msg, result. */
public class UserResult {
    public int code;
    public String msg;
    /**
     * Null until set; read it only after checking code.
     */
    public UserInfo result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public UserInfo getResult() { return result; }
    public void setResult(UserInfo result) { this.result = result; }

    @Override
    public String toString() { return "UserResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
