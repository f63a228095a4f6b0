/*
 * Drives the JPush SDK and turns push payloads into screen launches, registered as the
 * "/push/service" PushService route. handleActionPush reads the intent's "data" extra as JSON and
 * starts a native or web screen in a new task stack according to its "action" field. The other
 * methods start or resume the SDK, bind alias and tags, and clear notifications together with that
 * binding, all through the application's shared context.
 */
package push2;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.pushrouter.service.PushService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

import navigation.AliasHolder;
import navigation.AliasStatus;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;
import app.navigation.Logger;

@Route(path = "/push/service")
public final class PushManager implements PushService {
    public static final PushManager INSTANCE = new PushManager();

    /**
     * Returns true only when a screen was started; an unparseable extra, a null action or an
     * unknown action all return false.
     */
    public final boolean handleActionPush(@NonNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String extrasStr = intent.getStringExtra("data");
        JSONObject jsonObject = JSON.parseObject(extrasStr);
        if (jsonObject == null) {
            return false;
        }
        String action = jsonObject.getString("action");
        if (action != null) {
            JSONObject data = jsonObject.getJSONObject("data");
            // The check throws when the payload has no "data" object, so such a push fails instead
            // of returning false.
            Intrinsics.checkExpressionValueIsNotNull(data, "json_extra.getJSONObject(\"data\")");
            // Matches the hash first, then the equals check inside each case confirms the exact
            // word, so a colliding hash falls through to the error log.
            switch (action.hashCode()) {
                case -1052618729:
                    if (action.equals("native")) {
                        Navigator.startNativeActivityWithNewStack(data);
                        return true;
                    }
                    break;
                case 1224424441:
                    if (action.equals("webview")) {
                        Navigator.startWebActivityWithNewStack(data);
                        return true;
                    }
                    break;
            }

            // Reached for any action other than "native" or "webview"; a null action skips this
            // log.
            Logger.INSTANCE.e("跳转失败", "action为：" + action);
        }

        return false;
    }

    public final void initPush() {
        // Initialises with the application context, then resumes delivery only if it is currently
        // stopped.
        JPushInterface.init(CommonApplication.Companion.getContext().getApplicationContext());
        if (JPushInterface.isPushStopped(CommonApplication.Companion.getContext().getApplicationContext())) {
            JPushInterface.resumePush(CommonApplication.Companion.getContext().getApplicationContext());
        }

    }

    @Override
    public void init(Context context) {
    }

    /** Registering for push is starting JPush. */
    @Override
    public void registerPush() {
        initPush();
    }

    @Override
    public final void resumePush() {
        // Only resumes; unlike initPush it does not call init first.
        if (JPushInterface.isPushStopped(CommonApplication.Companion.getContext())) {
            JPushInterface.resumePush(CommonApplication.Companion.getContext());
        }

    }

    public final void setAlias(@Nullable String alias) {
        // The holder is marked as setting before the request goes out; 0 is the sequence number,
        // also used by the tag and clear calls.
        AliasHolder.INSTANCE.setAliasStatus(AliasStatus.STATUS_SETTING);
        Logger.INSTANCE.i("setAlias", alias);
        JPushInterface.setAlias(CommonApplication.Companion.getContext(), 0, alias);
    }

    public final void setTag(@Nullable Set<String> tags) {
        JPushInterface.setTags(CommonApplication.Companion.getContext(), 0, tags);
    }

    public final void setTagAndAlias(@Nullable String alias, @Nullable Set<String> tags) {
        // Tags are sent before the alias.
        setTag(tags);
        setAlias(alias);
    }

    @Override
    public final void clearNotification() {
        // Besides clearing shown notifications this also removes the alias and all tags; the
        // AliasHolder status is left unchanged.
        JPushInterface.clearAllNotifications(CommonApplication.Companion.getContext());
        JPushInterface.deleteAlias(CommonApplication.Companion.getContext(), 0);
        JPushInterface.cleanTags(CommonApplication.Companion.getContext(), 0);
    }
}
