/*
 * Sends the share-info request for a content type and gid and hands the parsed reply to the
 * attached view. Each callback reads the view field once into a local and skips delivery when
 * detachView has cleared it, so a closed screen receives nothing.
 */
package com.lordefen.guoshi.share.presenter;

import com.lordefen.sharerouter.bean.ShareResult;
import com.lordefen.sharerouter.mvp.view.IShareView;

import app.common.JsonUtilsKt;
import app.net.ApiClient;
import app.prefs.PrefsCache;

import du.ApiHelper;
import utils.LogHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ShareImpl implements SharePresenter {

    /**
     * Set by the constructor and cleared by detachView. Each network callback reads it again,
     * instead of capturing it when the request is made.
     */
    private IShareView iView = null;

    public ShareImpl(IShareView iView) {
        this.iView = iView;
    }

    /** Replies that arrive after this reach no screen. */
    @Override
    public void detachView() {
        iView = null;
    }

    @Override
    public void requestShareContent(String type,String gid) {
        // Both interface methods run the same request.
        getShareContent(type, gid);
    }

    /** Posts {type, gid}; the view gets the reply (its code and msg tell success or failure), or null on a network error. */
    @Override
    public void getShareContent(String type, String gid) {


        HashMap<String, Object> params = new HashMap<>();

        params.put("type",type);
        params.put("gid",gid);

        // Turns the stored login flag into 0 or 1 for the request builder. A stored 2 sends 1, and
        // a missing key falls back to 0 and sends 0.
        int isLogin = PrefsCache.INSTANCE.getInt("is_logining", 0) != 0 ? 1 : 0;

        ApiClient.getInstance().generatePostRequest(ApiHelper.SHARE_INFO_URL, isLogin, params, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.ajax("获取分享信息失败", e.toString());
                // Copied once, so a detach between the null check and the call cannot change which
                // view is used.
                IShareView view = iView;
                if (view != null) {
                    view.getShareContent(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed before the view check, so it is consumed even when
                // no view will receive it.
                ShareResult result = JsonUtilsKt.safeToJSON(response.body().string(), ShareResult.class);
                IShareView view = iView;
                if (view != null) {
                    view.getShareContent(result);
                }
            }
        });

    }
}
