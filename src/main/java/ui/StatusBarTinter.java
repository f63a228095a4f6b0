/*
 * Colours an activity's status bar from a colour resource, but only after
 * setStatusBarTintEnabled(true) and only on API 21 or later; otherwise setStatusBarTintResource
 * does nothing. The enabled flag is the only state, so passing false turns later calls back into
 * no-ops.
 */
package ui;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Tints an activity's status bar with a colour resource once tinting is enabled. */
public final class StatusBarTinter {
    private final Activity activity;
    private boolean enabled;

    public StatusBarTinter(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatusBarTintResource(@ColorRes int res) {
        if (!enabled || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared and system-bar backgrounds are switched on first,
        // because otherwise the window does not show the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, res));
    }
}
