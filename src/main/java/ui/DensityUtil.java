/*
 * Turns dp into pixels by multiplying by a display density and rounding, taking the density from a
 * Context or, without one, from Resources.getSystem(). Also reads the screen size in pixels and
 * reports the bottom navigation bar inset through a window insets listener.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * dp to px and screen sizes. The dp forms without a Context use the device density.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(int dp) {
        return dp2px(dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dp2px(float dp) {
        // At density 2.75, 10 dp is 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(int dp, Context context) {
        return dp2px(dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static int dp2px(int dp, DisplayMetrics metrics) {
        return Math.round(dp * metrics.density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Tells the listener, once the window's insets are known, whether a navigation bar takes space
     * at the bottom and its height.
     */
    public static void isNavigationBarExist(Activity activity, final NavigationStateListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            // The bottom inset of the navigation bars is 0 when the bar is hidden or sits at a
            // side, and that reports false.
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            listener.onNavigationState(bottom > 0, bottom);
            // Passes the insets on to the decor view's default handling so its own layout still
            // applies them.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
        // Asks for a new insets pass so the listener runs even if insets were already dispatched;
        // later inset changes can call it again.
        ViewCompat.requestApplyInsets(decorView);
    }
}
