/*
 * A plain holder for an oauth token reply. code and msg sit at the top level, and the token is one
 * level down, read as getData().getAccess_token().
 */
package com.lordefen.commonsdk.net.bean;

/**
 * Reply of the oauth token calls: {code, msg, data: {access_token}}.
 */
public class IMHttpResult {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer IMHttpResult.
     */
    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
