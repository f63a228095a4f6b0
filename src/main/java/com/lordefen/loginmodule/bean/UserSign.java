/*
 * Holds a sign-in response on top of HttpResult: a sign string, an account, a message and two int
 * flags for guest state and redirect. The message and account accessors override the HttpResult
 * versions, so both values live in this class's own fields.
 */
package com.lordefen.loginmodule.bean;

import com.lordefen.commonsdk.net.bean.HttpResult;

public class UserSign extends HttpResult {
    public int isGuest;
    public int redirect;
    public String sign;
    public String account;
    public String msg;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }


    /**
     * Returns the raw int, not a boolean, so callers do their own comparison.
     */
    public int isGuest() {
        return isGuest;
    }

    public void setGuest(int guest) {
        isGuest = guest;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
    }
}
