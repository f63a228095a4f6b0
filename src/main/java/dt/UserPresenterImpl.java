/*
 * Saves a friend's label list by posting it on a new thread through ApiClient with auth flag 1.
 * The reply is parsed with fastjson, and the result is posted to the view on the main looper.
 */
package dt;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import app.net.ApiClient;
import dw.UserView;

/** Saves a friend's labels on the server off the main thread; answers on it. */
public class UserPresenterImpl implements UserPresenter {
    static final String URL = "https://im.example/userLabelSave";
    private final UserView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UserPresenterImpl(UserView view) {
        this.view = view;
    }

    @Override
    public void saveUserLabel(String userId, String labels) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", userId);
        params.put("labels", labels);
        new Thread(() -> {
            String reply = ApiClient.instance.generatePost(URL, 1, params);
            JSONObject json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
            String code = json == null ? "-1" : json.getString("code");
            // On code "1" the message is result.labels, the labels as saved. On any other code it
            // is the server's msg. A null or empty reply gives code "-1" and null.
            String msg = json == null ? null
                    : "1".equals(code) ? json.getJSONObject("result").getString("labels") : json.getString("msg");
            main.post(() -> view.labelResult(code, msg));
        }).start();
    }
}
