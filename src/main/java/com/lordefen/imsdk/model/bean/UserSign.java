/*
 * Holds the fields of a sign response: account, sign string, guest flag, redirect value and
 * message. The getAccount, setAccount, getMsg and setMsg overrides read and write this class's own
 * account and msg fields, so code that works with an HttpResult sees these values.
 */
package com.lordefen.imsdk.model.bean;

import com.lordefen.commonsdk.net.bean.HttpResult;

public class UserSign extends HttpResult {

    public String account;

    public int isGuest;

    public String msg;

    public int redirect;

    public String sign;

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public int getRedirect() {
        return redirect;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Returns the raw int rather than a boolean, and setGuest writes this same field, so callers
     * must compare the number themselves.
     */
    public int isGuest() {
        return isGuest;
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
    }

    public void setGuest(int guest) {
        isGuest = guest;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
