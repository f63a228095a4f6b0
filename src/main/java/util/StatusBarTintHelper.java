/*
 * Sets the status bar colour of an activity's window from a colour resource, but only while
 * tinting is enabled. The window is looked up once in the constructor and reused.
 */
package util;

import android.app.Activity;
import android.view.Window;

/** Colours the status bar of a screen that draws under it (translucent status). */
public final class StatusBarTintHelper {
    private final Window window;
    private boolean enabled;

    public StatusBarTintHelper(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (enabled) {
            // Without this flag the window does not draw the bar background, so the colour would
            // not show.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(window.getContext().getResources().getColor(colorRes));
        }
    }
}
