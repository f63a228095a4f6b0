/*
 * Carries a single found group as three public fields with plain accessors; toString prints result
 * through SearchGroup, which has no toString of its own, so the group shows only as its class name
 * and hash.
 */
package com.lordefen.imsdk.model.bean;

/** One group found (QRCodeScan type=group). Reply: code 1 = success, msg, result. */
public class SearchGroupResult {
    public int code;
    public String msg;
    public SearchGroup result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public SearchGroup getResult() { return result; }
    public void setResult(SearchGroup result) { this.result = result; }

    @Override
    public String toString() { return "SearchGroupResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }
}
