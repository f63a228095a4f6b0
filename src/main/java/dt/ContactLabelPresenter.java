/*
 * Runs contact-label requests for a UserLabelView, each on its own new thread.
 * ApiClient.generatePost with auth flag 1 blocks that thread, and the reply is parsed with
 * fastjson. The outcome is posted to the main looper's handler, so view callbacks always run on
 * the UI thread. A null or empty reply becomes code "-1" with a null message. Concurrent calls are
 * not ordered, and answers arrive in the order they finish.
 */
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
    public void getContactLabel(String type, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        new Thread(() -> {
            String reply = ApiClient.instance.generatePost(URL, 1, params);
            // A null or empty reply skips parsing, and json stays null.
            JSONObject json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
            String code = json == null ? "-1" : json.getString("code");
            // Code "1" turns result into HttpResultData, e.g.
            // {"code":"1","result":{"labels":[...]}} fills labels. Any other code passes the msg
            // text, e.g. {"code":"0","msg":"x"} gives "x".
            Object result = !"1".equals(code) ? (json == null ? null : json.getString("msg"))
                    : json.getJSONObject("result").toJavaObject(HttpResponse.HttpResultData.class);
            main.post(() -> view.getContactLabelResult(code, result));
        }).start();
    }

    @Override
    public void updateContactLabel(String id, String members, String name) {
        HashMap<String, Object> params = new HashMap<>();
        // A null id is sent as an empty string so the key is always present.
        params.put("id", id == null ? "" : id);
        params.put("members", members);
        params.put("name", name);
        post("https://im.example/contactLabelUpdate", params, false);
    }

    @Override
    public void deleteContactLabel(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        post("https://im.example/contactLabelDelete", params, true);
    }

    /**
     * Shared by update and delete; the flag picks which view callback gets the code and message.
     */
    private void post(String url, HashMap<String, Object> params, boolean delete) {
        new Thread(() -> {
            String reply = ApiClient.instance.generatePost(url, 1, params);
            JSONObject json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
            String code = json == null ? "-1" : json.getString("code");
            String msg = json == null ? null : json.getString("msg");
            main.post(() -> {
                if (delete) view.deleteLabelResult(code, msg);
                else view.updateLabelResult(code, msg);
            });
        }).start();
    }
}
