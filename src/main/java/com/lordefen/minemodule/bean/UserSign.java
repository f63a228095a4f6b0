/*
 * Response body of a user sign request, holding a guest flag, a sign string, a redirect value, an
 * account and a message. The account and message accessors override HttpResult's and read and
 * write the public fields declared in this class.
 */
package com.lordefen.minemodule.bean;

import com.lordefen.commonsdk.net.bean.HttpResult;

public class UserSign extends HttpResult {

    public int isGuest;
    public String sign;
    public int redirect;

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
    }

    public String account;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String msg;

    /**
     * Returns the raw int flag; setGuest is its setter.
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

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }
}
