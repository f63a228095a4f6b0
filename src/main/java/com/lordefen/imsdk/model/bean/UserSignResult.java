/*
 * Puts a single UserSign in the result field on top of the BaseResult envelope; the field is null
 * until set.
 */
package com.lordefen.imsdk.model.bean;

import com.lordefen.commonsdk.net.bean.BaseResult;

public class UserSignResult extends BaseResult {
    public UserSign result;

    public UserSign getResult() {
        return result;
    }

    public void setResult(UserSign result) {
        this.result = result;
    }
}
