/*
 * Posts type and cursor from a new thread on each call and answers the GroupListView on the main
 * thread with a code, a string and a list. With code "1" the string is the next cursor and the
 * list holds the page's groups. Otherwise the string is the server's message or null, and the list
 * is null.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ApiClient;
import bean.GroupBean;
import contract.GroupListView;

/** Asks the server for one page of recommended groups off the main thread and answers on it. */
public class RecommendPresenterImpl implements RecommendPresenter {
    static final String URL = "https://im-api.example/recommendGroups";
    private final GroupListView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RecommendPresenterImpl(GroupListView view) {
        this.view = view;
    }

    @Override
    public void recommendGroups(int type, String cursor) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("cursor", cursor);
        new Thread(() -> {
            String reply = ApiClient.instance.generatePost(URL, 1, params);
            JSONObject json;
            try {
                // A body that is not JSON is treated like no reply and gives code "-1".
                json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
            } catch (RuntimeException e) {
                json = null;
            }
            String code = json == null ? "-1" : json.getString("code");
            if (!"1".equals(code)) {
                String msg = json == null ? null : json.getString("msg");
                main.post(() -> view.recommendGroups(code, msg, null));
                return;
            }
            List<GroupBean> groups = new ArrayList<>();
            String nextCursor;
            try {
                JSONObject result = json.getJSONObject("result");
                JSONArray list = result.getJSONArray("groups");
                // A missing groups array gives an empty list rather than a failure.
                for (int i = 0; list != null && i < list.size(); i++) {
                    GroupBean g = new GroupBean();
                    g.setHxid(list.getJSONObject(i).getString("groupID"));
                    g.setName(list.getJSONObject(i).getString("name"));
                    g.setAvatar(list.getJSONObject(i).getString("avatar"));
                    groups.add(g);
                }
                nextCursor = result.getString("cursor");
            } catch (RuntimeException e) {
                main.post(() -> view.recommendGroups("-1", null, null));
                return;
            }
            // The next cursor goes in the message position; it is null when the result has no
            // cursor field.
            main.post(() -> view.recommendGroups(code, nextCursor, groups));
        }).start();
    }
}
