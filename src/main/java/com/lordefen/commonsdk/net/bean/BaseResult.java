package com.lordefen.commonsdk.net.bean;

/**
 * Every API reply: {code, msg?, result}. Subclasses add the typed "result".
 */
public class BaseResult {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
