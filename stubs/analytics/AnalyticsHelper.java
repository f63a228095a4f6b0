package analytics;

import android.content.Context;

/**
 * Stand-in for the usage-analytics service the screens report to (pages shown, profile signed
 * off). Nothing is sent anywhere; it keeps the page on screen and whether a profile is signed in.
 */
public final class AnalyticsHelper {
    private static String page;
    private static boolean signedIn = true;

    private AnalyticsHelper() {
    }

    public static synchronized void onResume(Context context) {
        page = context.getClass().getName();
    }

    public static synchronized void onPause(Context context) {
        if (context.getClass().getName().equals(page)) {
            page = null;
        }
    }

    public static synchronized void onProfileSignOff() {
        signedIn = false;
    }
}
