/*
 * Converts dp to pixels using the display density, and reads the screen height and system bar
 * heights from the platform's own dimension resources.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures for the JSON preview: dp to px, screen height, status and navigation bar heights.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, int dp) {
        // The result is rounded to the nearest pixel; for example, 10 dp at density 2.75 is 27.5,
        // which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // An id of 0 means the platform has no such resource, and the height is then reported as
        // 0.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
