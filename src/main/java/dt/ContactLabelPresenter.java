package dt;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import app.net.ApiClient;
import dq.HttpResponse;
import dw.UserLabelView;

/** Loads the user's contact labels from the server off the main thread; answers on it. */
public class ContactLabelPresenter implements ContactLabelView {
    static final String URL = "https://im.example/contactLabels";
    private final UserLabelView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ContactLabelPresenter(UserLabelView view) {
        this.view = view;
    }

    @Override
    public void getContactLabel(String name, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("id", id);
        new Thread(() -> {
            String reply = ApiClient.instance.generatePost(URL, 1, params);
            JSONObject json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
            String code = json == null ? "-1" : json.getString("code");
            Object result = !"1".equals(code) ? (json == null ? null : json.getString("msg"))
                    : json.getJSONObject("result").toJavaObject(HttpResponse.HttpResultData.class);
            main.post(() -> view.getContactLabelResult(code, result));
        }).start();
    }
}
