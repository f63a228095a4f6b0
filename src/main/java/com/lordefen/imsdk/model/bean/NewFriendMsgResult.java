/*
 * Carries the friend request list reply as three public fields; each accessor only reads or writes
 * its field, and toString prints code, msg and the list.
 */
package com.lordefen.imsdk.model.bean;

import java.util.List;

/** Friend requests (applyList). Reply: code 1 = success, msg, result. */
public class NewFriendMsgResult {
    public int code;
    public String msg;
    /**
     * Null until set, so reading it without checking code can give null.
     */
    public List<NewFriendMsg> result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<NewFriendMsg> getResult() { return result; }
    public void setResult(List<NewFriendMsg> result) { this.result = result; }

    @Override
    public String toString() { return "NewFriendMsgResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
