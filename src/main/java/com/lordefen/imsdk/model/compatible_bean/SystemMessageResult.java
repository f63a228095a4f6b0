/*
 * Pairs an int code with a SystemMessageData payload. Unlike the other result beans, it extends no
 * base class, so these two fields are all it carries.
 */
package com.lordefen.imsdk.model.compatible_bean;

public class SystemMessageResult {

    public int code;

    public SystemMessageData result;

    public int getCode() {
        return code;
    }

    public SystemMessageData getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(SystemMessageData result) {
        this.result = result;
    }
}
