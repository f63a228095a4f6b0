/*
 * Holds the reply listing the login user's friends as Friend objects in result, with public fields
 * and bean accessors.
 */
package com.lordefen.imsdk.model.bean;

import app.group.model.Friend;
import java.util.List;

/** The login user's friends (getFriendsList). Reply: code 1 = success, msg, result. */
public class FriendResult {
    public int code;
    public String msg;
    public List<Friend> result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<Friend> getResult() { return result; }
    public void setResult(List<Friend> result) { this.result = result; }

    /**
     * The list prints through the List's toString, so each Friend's own toString appears.
     */
    @Override
    public String toString() { return "FriendResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
