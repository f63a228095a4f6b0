package com.lordefen.pushrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Hands a vendor push token to the IM service (/im/push). */
public interface IMPushService extends IProvider {
    void reportPushToken(String regID);
}
