/*
 * Router-discoverable service for logging in with an auth token and user signature.
 */
package com.lordefen.basemodule.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginService extends IProvider {

    void loginByOther(String authToken, String userSig);
}
