package com.lordefen.loginmodule.view;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

/**
 * The object the splash ad page sees as "android". The ad page (assets start_ad.html with
 * ad_data_template.html) calls toMain when the ad's seconds are over; it holds the splash screen
 * weakly.
 */
public final class AdJsInterface {
    private final WeakReference<Activity> activity;

    public AdJsInterface(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Leaves the splash for the main screen, as the splash does without an ad. */
    @JavascriptInterface
    public void toMain() {
        Activity splash = activity.get();
        if (splash instanceof AdActivity) {
            ((AdActivity) splash).goToMain();
        }
    }
}
