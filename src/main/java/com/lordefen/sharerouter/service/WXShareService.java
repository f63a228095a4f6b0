package com.lordefen.sharerouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Sharing to WeChat (a link to a chat, scene 0, or to Moments, scene 1). No provider is registered yet: callers get null. */
public interface WXShareService extends IProvider {
    void shareUrlToWX(Activity activity, String url, String title, String desc, String imageUrl, int scene);
}
