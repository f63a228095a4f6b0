package com.hyphenate.easeui.utils;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.ApiClient;
import app.prefs.PrefsCache;
import app.splash.AdPreferences;
import app.splash.SplashModule;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Caches the splash ad's image for the next start. */
public final class IMPushImageUtils {
    private IMPushImageUtils() {
    }

    /**
     * Downloads imageUrl to path in the background; once the whole file is there, the ad's id,
     * seconds, page url and path are stored (AdPreferences) for the next splash to show. A failed
     * download leaves no file and the stored ad unchanged.
     */
    public static void loadAd(String imageUrl, final String path, Activity activity, final int adId, final int waitSeconds, final String url) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        ApiClient.getInstance().generateGetRequest(imageUrl, 0, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SplashModule.instance.e("广告图片下载失败", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    SplashModule.instance.e("广告图片下载失败", String.valueOf(response.code()));
                    response.close();
                    return;
                }
                File target = new File(path);
                File part = new File(path + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    part.delete();
                    throw e;
                }
                if (!part.renameTo(target)) {
                    part.delete();
                    return;
                }
                AdPreferences.updateADInfo(PrefsCache.INSTANCE, adId, waitSeconds, url == null ? "" : url, path);
            }
        });
    }
}
