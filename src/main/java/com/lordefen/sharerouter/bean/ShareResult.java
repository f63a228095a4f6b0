package com.lordefen.sharerouter.bean;

/** The share settings reply (shareSetting): code 1 = success, msg, and what to share. */
public class ShareResult {
    public int code;
    public String msg;
    public ShareInfo result;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public ShareInfo getResult() { return result; }

    public void setResult(ShareInfo result) { this.result = result; }
}
