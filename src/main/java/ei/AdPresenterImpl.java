package ei;

import com.alibaba.fastjson.JSON;
import com.lordefen.loginmodule.view.AdView;

import java.io.IOException;
import java.util.HashMap;

import app.net.ApiClient;
import app.splash.SplashAdRequest;
import app.splash.SplashModule;
import du.HttpResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Asks SplashAdRequest.adInitUrl for the splash ad. The view gets ("1", AdListData) on a reply
 * with code "1", else the reply's code (or "-1" when none could be read) and null; the answer
 * arrives on a background thread, and not at all after detachView.
 */
public final class AdPresenterImpl implements AdPresenter {
    private AdView view;

    public AdPresenterImpl(AdView view) {
        this.view = view;
    }

    @Override
    public void getAd() {
        ApiClient.getInstance().generatePostRequest(SplashAdRequest.adInitUrl, 0, new HashMap<String, Object>(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SplashModule.instance.e("获取广告失败", e.toString());
                answer("-1", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpResult reply = null;
                try {
                    reply = JSON.parseObject(response.body().string(), HttpResult.class);
                } catch (RuntimeException e) {
                    SplashModule.instance.e("获取广告失败", e.toString());
                }
                if (reply == null || reply.getCode() == null) {
                    answer("-1", null);
                } else if ("1".equals(reply.getCode())) {
                    answer("1", reply.getResult());
                } else {
                    answer(reply.getCode(), null);
                }
            }
        });
    }

    private void answer(String code, Object result) {
        AdView v = view;
        if (v != null) {
            v.adResult(code, result);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
