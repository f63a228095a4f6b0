/*
 * Reads the permissions requested in the app's own PackageInfo and reports each one already
 * granted to the callback. Only the rest are then asked of the system, in one call with request
 * code 1.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions the manifest declares; the callback learns of those already held. */
public final class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /** Those not yet granted are requested from the user; the callback hears onGranted once none is pending. */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionCallback callback) {
        String[] declared;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // PackageInfo gives null when the manifest declares no permissions; the empty array
            // that replaces it makes the loop do nothing and asks for nothing.
            declared = info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            declared = new String[0];
        }
        // The callback gets the full declared list before any single result is reported.
        callback.addPermissions(declared);
        List<String> missing = new ArrayList<>();
        for (String permission : declared) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.handleResult(permission, PermissionResult.GRANTED);
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answers come to the activity's onRequestPermissionsResult, not here; when every
            // permission is already held, nothing is requested.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }
}
