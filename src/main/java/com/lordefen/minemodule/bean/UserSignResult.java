/*
 * Wraps a UserSign as the typed result payload of a BaseResult response.
 */
package com.lordefen.minemodule.bean;

import com.lordefen.commonsdk.net.bean.BaseResult;

public class UserSignResult extends BaseResult {
    public UserSign getResult() {
        return result;
    }

    public void setResult(UserSign result) {
        this.result = result;
    }

    public UserSign result;
}
