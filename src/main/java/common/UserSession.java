package common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Device-side checks the screens make about the user's phone.
 */
public final class UserSession {
    private UserSession() {
    }

    /** Whether an app with this package name is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
