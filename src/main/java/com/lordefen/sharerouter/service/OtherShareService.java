package com.lordefen.sharerouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Sharing through the phone's own apps: e-mail and SMS (/share/other). */
public interface OtherShareService extends IProvider {
    void shareUrlToEmail(Activity activity, String title, String url, String desc);

    void shareUrlToSMS(Activity activity, String title, String url);
}
