package com.lordefen.commonsdk.net.bean;

/**
 * A reply whose "result" is a plain HttpResult.
 */
public class NormalResult extends BaseResult {
    private HttpResult result;

    public HttpResult getResult() {
        return result;
    }

    public void setResult(HttpResult result) {
        this.result = result;
    }
}
