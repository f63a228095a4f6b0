/*
 * Declares the two Weibo shares reachable through the router: a titled link with a description, or
 * a ready bitmap with a caption.
 */
package com.lordefen.sharerouter.service;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Sharing to Weibo (/share/wb). */
public interface WBShareService extends IProvider {
    void shareUrlToWB(Activity activity, String title, String desc, String url);

    void shareImgToWB(Activity activity, Bitmap bitmap, String desc);
}
