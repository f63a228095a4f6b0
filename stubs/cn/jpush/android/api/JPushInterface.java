// Stand-in for the JPush SDK (a push service, not available here): keeps the push state, alias and
// tags in memory per process so the app's calls run; nothing is sent anywhere.
package cn.jpush.android.api;

import android.content.Context;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean initialised;
    private static boolean stopped = true;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static int notifications;

    public static synchronized void init(Context context) {
        initialised = true;
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) { return !initialised || stopped; }

    public static synchronized void resumePush(Context context) { if (initialised) stopped = false; }

    public static synchronized void stopPush(Context context) { stopped = true; }

    /**
     * Alias and tags take effect at once and no result reaches a JPushMessageReceiver, unlike the
     * SDK, which applies them asynchronously and reports each sequence's outcome there.
     */
    public static synchronized void setAlias(Context context, int sequence, String a) { alias = a; }

    public static synchronized void deleteAlias(Context context, int sequence) { alias = null; }

    public static synchronized void setTags(Context context, int sequence, Set<String> t) {
        tags.clear();
        if (t != null) tags.addAll(t);
    }

    public static synchronized void cleanTags(Context context, int sequence) { tags.clear(); }

    /**
     * Only a counter is reset here; no notification on screen is removed, as the SDK would do.
     */
    public static synchronized void clearAllNotifications(Context context) { notifications = 0; }

    /** What the stand-in holds, for reading back. */
    public static synchronized String getAlias() { return alias; }

    public static synchronized Set<String> getTags() { return Collections.unmodifiableSet(new LinkedHashSet<>(tags)); }
}
