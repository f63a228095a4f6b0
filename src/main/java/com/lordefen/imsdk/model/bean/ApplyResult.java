/*
 * Holds the reply to handling a friend request, with the requester's account in the nested Apply;
 * fields are public and also have bean accessors.
 */
package com.lordefen.imsdk.model.bean;

/** A handled friend request (applyHandle); result.account is the requester. Reply: code 1 = success, msg, result. */
public class ApplyResult {
    public int code;
    public String msg;
    public ApplyResult.Apply result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ApplyResult.Apply getResult() { return result; }
    public void setResult(ApplyResult.Apply result) { this.result = result; }

    /**
     * Prints the nested Apply too; a missing result prints as result=null.
     */
    @Override
    public String toString() { return "ApplyResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }

    public static class Apply {
        public String account;
        public String getAccount() { return account; }
        public void setAccount(String account) { this.account = account; }
        @Override
        public String toString() { return "Apply(account=" + account + ")"; }
    }
}
