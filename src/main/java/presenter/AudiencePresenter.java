/*
 * getAudienceList fetches page 1 and loadMoreAudience fetches the next page, each on a new thread.
 * The answer is handled on the main thread, where first, page and loading are read and written.
 * Later pages are appended in place to the first page's data list.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import app.net.ApiClient;
import imbean.AudienceInfo;
import imbean.AudienceListData;
import view.IAudienceView;

/**
 * Pages through a live room's viewers on the server, off the main thread. Later pages are
 * appended to the first page's list, which the screen's adapter shows.
 */
public class AudiencePresenter implements IAudiencePresenter {
    static final String URL = "https://api.example/api/live/audienceList";
    private final IAudienceView view;
    private final String liveId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AudienceListData first;
    private int page;
    private boolean loading;

    public AudiencePresenter(IAudienceView view, String liveId) {
        this.view = view;
        this.liveId = liveId;
    }

    private AudienceListData fetch(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("page", page);
        String reply = ApiClient.instance.generatePost(URL, 1, params);
        JSONObject json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
        // A reply counts only when its code is 1; with no reply or any other code, null comes back
        // and the caller reports failure.
        return json == null || json.getIntValue("code") != 1 ? null
                : json.getJSONObject("result").toJavaObject(AudienceListData.class);
    }

    @Override
    public void getAudienceList() {
        new Thread(() -> {
            AudienceListData data = fetch(1);
            main.post(() -> {
                if (data == null) {
                    view.onGetAudienceListFailed();
                    return;
                }
                first = data;
                page = 1;
                view.onGetAudienceListSuccess(data);
            });
        }).start();
    }

    @Override
    public void loadMoreAudience() {
        // More is loaded only after a first page has arrived and while no other load is running,
        // so one page is not asked for twice at once.
        if (first == null || loading) {
            return;
        }
        loading = true;
        int next = page + 1;
        AudienceListData base = first;
        new Thread(() -> {
            AudienceListData data = fetch(next);
            main.post(() -> {
                loading = false;
                // If getAudienceList replaced the first page while this page was loading, the page
                // belongs to the old list and is dropped.
                if (base != first) {
                    return;
                }
                if (data == null) {
                    view.onLoadAudiencesFailed();
                    return;
                }
                // page moves on only on success, so a failed page is asked for again on the next
                // call.
                page = next;
                for (AudienceInfo a : data.getData()) {
                    first.getData().add(a);
                }
                view.onLoadAudienceSuccess(data.getMore_data() == 1);
            });
        }).start();
    }
}
