/*
 * Wraps a UserInfoStatus in the result field of a BaseResult, nesting account status inside that
 * response type.
 */
package com.lordefen.minemodule.setting.bean;

import com.lordefen.commonsdk.net.bean.BaseResult;

public class UserInfoStatusResult extends BaseResult {
    public UserInfoStatus result;

    public UserInfoStatus getResult() {
        return result;
    }

    public void setResult(UserInfoStatus result) {
        this.result = result;
    }
}
