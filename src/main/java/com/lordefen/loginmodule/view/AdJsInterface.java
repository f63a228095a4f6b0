package com.lordefen.loginmodule.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The object the splash ad page sees as "android". The ad page (assets start_ad.html with
 * ad_data_template.html) calls nothing on it yet; it holds the splash screen weakly.
 */
public final class AdJsInterface {
    private final WeakReference<Activity> activity;

    public AdJsInterface(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
