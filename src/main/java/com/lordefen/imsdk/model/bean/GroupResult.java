/*
 * Carries the group creation reply as three public fields, with plain accessors and a toString
 * that prints code, msg and the group.
 */
package com.lordefen.imsdk.model.bean;

import app.group.model.Group2;

/** A created group (groupCreate). Reply: code 1 = success, msg, result. */
public class GroupResult {
    public int code;
    public String msg;
    /**
     * The created group; null unless something sets it, so check code first.
     */
    public Group2 result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public Group2 getResult() { return result; }
    public void setResult(Group2 result) { this.result = result; }

    @Override
    public String toString() { return "GroupResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
