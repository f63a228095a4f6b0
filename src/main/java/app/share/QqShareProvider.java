package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.sharerouter.service.QQShareService;
import com.tencent.tauth.Tencent;

import app.share3.QqShareListener;

import fe.d_2;
import fe.e_2;

import java.util.ArrayList;

import app.util.collections.i0_2;

@Route(path = "/share/qq")
public final class QqShareProvider implements QQShareService {

    @Override public void init(@e_2 Context context) {

    }

    @Override public void shareImgToQQ(@d_2 Activity activity, @d_2 String imgUrl,
            @d_2 String title, @d_2 String summary) {
        i0_2.checkParameterIsNotNull(activity, "activity");
        i0_2.checkParameterIsNotNull(imgUrl, "imgUrl");
        i0_2.checkParameterIsNotNull(title, "title");
        i0_2.checkParameterIsNotNull(summary, "summary");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("imageLocalUrl", imgUrl);
        bundle.putString("appName", "");
        shareBundleToQQ(activity, bundle);
    }

    @Override public void shareImgsToQQZone(@d_2 Activity activity, @d_2 String title,
            @d_2 String url, @d_2 String summary, @e_2 ArrayList<String> imageUrls) {
        i0_2.checkParameterIsNotNull(activity, "activity");
        i0_2.checkParameterIsNotNull(title, "title");
        i0_2.checkParameterIsNotNull(url, "url");
        i0_2.checkParameterIsNotNull(summary, "summary");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", url);
        bundle.putStringArrayList("imageLocalUrl", imageUrls);
        bundle.putInt("cflag", 1);
        shareBundleToQzone(activity, bundle);
    }

    @Override
    public void shareUrlToQQ(@d_2 Activity activity, @d_2 String title, @d_2 String url,
            @e_2 String imageUrl, @e_2 String summary) {
        i0_2.checkParameterIsNotNull(activity, "activity");
        i0_2.checkParameterIsNotNull(title, "title");
        i0_2.checkParameterIsNotNull(url, "url");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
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
    public void shareUrlToQQZone(@d_2 Activity activity, @d_2 String title,
            @d_2 String url, @e_2 String summary, @e_2 ArrayList<String> imageUrls) {
        i0_2.checkParameterIsNotNull(activity, "activity");
        i0_2.checkParameterIsNotNull(title, "title");
        i0_2.checkParameterIsNotNull(url, "url");
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
        if (summary != null) {
            bundle.putString("summary", summary);
        }
        if (imageUrls != null) {
            bundle.putStringArrayList("imageUrl", imageUrls);
        }
        bundle.putString("appName", "");
        shareBundleToQzone(activity, bundle);
    }

    private Tencent createTencent(Activity activity) {
        Tencent tencent = Tencent.createInstance("", activity);
        i0_2.checkExpressionValueIsNotNull(tencent, "Tencent.createInstance(B\u2026onfig.qq_appId, activity)");
        return tencent;
    }

    private void shareBundleToQzone(Activity activity, Bundle bundle) {
        Tencent tencent = createTencent(activity);
        tencent.shareToQzone(activity, bundle, QqShareListener.instance);
    }

    private void shareBundleToQQ(Activity activity, Bundle bundle) {
        Tencent tencent = createTencent(activity);
        tencent.shareToQQ(activity, bundle, QqShareListener.instance);
    }
}
