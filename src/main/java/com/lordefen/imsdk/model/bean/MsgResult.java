package com.lordefen.imsdk.model.bean;

/** A plain action reply (apply, memberInvite, setStarFriend, friendsRemark). Reply: code 1 = success, msg, result. */
public class MsgResult {
    public int code;
    public String msg;
    public Object result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public Object getResult() { return result; }
    public void setResult(Object result) { this.result = result; }

    @Override
    public String toString() { return "MsgResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
