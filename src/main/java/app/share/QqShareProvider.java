/*
 * Shares images and links to QQ and Qzone through the Tencent SDK, and is registered with ARouter
 * under /share/qq. Each public method checks its required arguments, fills a Bundle with the SDK's
 * share keys and passes it to shareBundleToQQ or shareBundleToQzone. Those helpers create a new
 * Tencent instance on every call and report each outcome to the shared QqShareListener.INSTANCE,
 * so results from all four share methods arrive at one listener.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.sharerouter.service.QQShareService;
import com.tencent.tauth.Tencent;

import app.share3.QqShareListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/share/qq")
public final class QqShareProvider implements QQShareService {

    /**
     * Does no setup, because every share builds its own Tencent instance.
     */
    @Override public void init(@Nullable Context context) {

    }

    @Override public void shareImgToQQ(@NonNull Activity activity, @NonNull String imgUrl,
            @NonNull String title, @NonNull String summary) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(summary, "summary");
        Bundle bundle = new Bundle();
        // req_type 5 is used only here; the other three share methods send 1.
        bundle.putInt("req_type", 5);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        // The image path goes under imageLocalUrl, not imageUrl as in the link shares.
        bundle.putString("imageLocalUrl", imgUrl);
        bundle.putString("appName", "");
        shareBundleToQQ(activity, bundle);
    }

    @Override public void shareImgsToQQZone(@NonNull Activity activity, @NonNull String title,
            @NonNull String url, @NonNull String summary, @Nullable ArrayList<String> imageUrls) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(summary, "summary");
        Bundle bundle = new Bundle();
        // Unlike shareUrlToQQZone, the images go under imageLocalUrl and cflag is set to 1. A null
        // imageUrls is stored as null instead of being left out.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", url);
        bundle.putStringArrayList("imageLocalUrl", imageUrls);
        bundle.putInt("cflag", 1);
        shareBundleToQzone(activity, bundle);
    }

    @Override
    public void shareUrlToQQ(@NonNull Activity activity, @NonNull String title, @NonNull String url,
            @Nullable String imageUrl, @Nullable String summary) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
        // Optional fields are left out of the bundle when they are null, instead of being stored
        // as null.
        if (imageUrl != null) {
            bundle.putString("imageUrl", imageUrl);
        }
        if (summary != null) {
            bundle.putString("summary", summary);
        }
        bundle.putString("appName", "");
        shareBundleToQQ(activity, bundle);
    }

    @Override
    public void shareUrlToQQZone(@NonNull Activity activity, @NonNull String title,
            @NonNull String url, @Nullable String summary, @Nullable ArrayList<String> imageUrls) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
        if (summary != null) {
            bundle.putString("summary", summary);
        }
        if (imageUrls != null) {
            // The Qzone link share puts its image list under imageUrl as a string list, whereas
            // shareUrlToQQ stores a single string under the same key.
            bundle.putStringArrayList("imageUrl", imageUrls);
        }
        bundle.putString("appName", "");
        shareBundleToQzone(activity, bundle);
    }

    /**
     * Builds a new SDK instance for the given activity on each share;
     * checkExpressionValueIsNotNull throws if createInstance returns null.
     */
    private Tencent createTencent(Activity activity) {
        Tencent tencent = Tencent.createInstance("", activity);
        Intrinsics.checkExpressionValueIsNotNull(tencent, "Tencent.createInstance(B\u2026onfig.qq_appId, activity)");
        return tencent;
    }

    private void shareBundleToQzone(Activity activity, Bundle bundle) {
        Tencent tencent = createTencent(activity);
        // Both Qzone shares, shareImgsToQQZone and shareUrlToQQZone, go through shareToQzone; the
        // QQ shares use shareToQQ.
        tencent.shareToQzone(activity, bundle, QqShareListener.INSTANCE);
    }

    private void shareBundleToQQ(Activity activity, Bundle bundle) {
        Tencent tencent = createTencent(activity);
        tencent.shareToQQ(activity, bundle, QqShareListener.INSTANCE);
    }
}
