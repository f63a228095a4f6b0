package com.lordefen.commonsdk.net.bean;

/**
 * The common "result" object of a reply: a message, a link, the auth token given at login and
 * the account it concerns.
 */
public class HttpResult {
    private String msg;
    private String url;
    private String auth_token;
    private String account;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
