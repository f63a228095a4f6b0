/*
 * Wraps a single UserFriend as the result payload of a BaseResult response, and toString prints
 * only that payload, showing "null" when it is unset.
 */
package com.lordefen.loginmodule.bean;

import com.lordefen.commonsdk.net.bean.BaseResult;

public class SingleUserResult extends BaseResult {
    public UserFriend result;

    public UserFriend getResult() {
        return result;
    }

    public void setResult(UserFriend result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SingleUserResult{" +
                "result=" + result +
                '}';
    }
}
