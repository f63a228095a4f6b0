/*
 * Declares the QQ share calls an activity reaches through the router: an image or a link sent to a
 * chat, or a titled post with a list of image addresses for Qzone.
 */
package com.lordefen.sharerouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

/** Sharing to QQ and Qzone (/share/qq). */
public interface QQShareService extends IProvider {
    void shareImgToQQ(Activity activity, String imgUrl, String title, String summary);

    void shareImgsToQQZone(Activity activity, String title, String url, String summary, ArrayList<String> imageUrls);

    void shareUrlToQQ(Activity activity, String title, String url, String imageUrl, String summary);

    void shareUrlToQQZone(Activity activity, String title, String url, String summary, ArrayList<String> imageUrls);
}
