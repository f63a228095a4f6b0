/*
 * Declares the WeChat shares reachable through the router: a link with a thumbnail address to the
 * chosen scene, or a mini program given by its path, userName and type.
 */
package com.lordefen.sharerouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Sharing to WeChat (/share/wx): scene 0 a chat, 1 Moments. */
public interface WXShareService extends IProvider {
    void shareUrlToWX(Activity activity, String url, String title, String desc, String imageUrl, int scene);

    void shareMiniProgramToWX(Activity activity, String url, String title, String desc, String path, String userName, int type);
}
