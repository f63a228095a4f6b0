/*
 * Tracks a set of requested permissions, receives their results one at a time, and turns them into
 * onGranted or onDenied callbacks run on a chosen Looper. Callers register names with
 * addPermissions, then pass each result through dispatchResult or handleResult. Each result
 * removes its name from the shared pending set, and onGranted is posted once that set is empty.
 * Mutating methods synchronize on the instance, while callbacks run later on the looper's thread.
 */
package permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCallback {
    public static final String TAG = "c";

    /**
     * Names still awaiting a result; because it is a set, a name registered twice needs only one
     * result to clear it.
     */
    public final Set<String> pendingPermissions = new HashSet<>(1);

    /**
     * Defaults to the main looper; callbacks are posted here rather than run on the caller's
     * thread.
     */
    public Looper looper = Looper.getMainLooper();

    public PermissionCallback() {
    }

    public PermissionCallback(@NonNull Looper looper) {
        this.looper = looper;
    }


    public abstract void onGranted();


    public abstract void onDenied(String permission);

    @CallSuper
    public final synchronized void addPermissions(@NonNull String[] permissions) {
        Collections.addAll(pendingPermissions, permissions);
    }

    @CallSuper
    public final synchronized boolean dispatchResult(@NonNull final String permission, final int grantResult) {
        // Any code other than PERMISSION_GRANTED counts as a denial; NOT_FOUND is never produced
        // here.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            return handleResult(permission, PermissionResult.GRANTED);
        } else {
            return handleResult(permission, PermissionResult.DENIED);
        }
    }

    /**
     * The default logs and returns true, so an unknown permission is treated like a grant.
     */
    public synchronized boolean shouldIgnorePermissionNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

    @CallSuper
    public final synchronized boolean handleResult(@NonNull final String permission, PermissionResult permissionResult) {
        // Removal happens before the result is checked, so a denial also clears the name, and a
        // later grant can still empty the set and post onGranted.
        pendingPermissions.remove(permission);

        // onGranted is only posted once no requested permission is still pending
        if (permissionResult == PermissionResult.GRANTED) {
            if (pendingPermissions.isEmpty()) {
                Handler handler = new Handler(looper);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        } else if (permissionResult == PermissionResult.DENIED) {
            Handler handler = new Handler(looper);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDenied(permission);
                }
            });
            return true;
        } else if (permissionResult == PermissionResult.NOT_FOUND) {
            if (!shouldIgnorePermissionNotFound(permission)) {
                Handler handler = new Handler(looper);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDenied(permission);
                    }
                });
                return true;
            } else if (pendingPermissions.isEmpty()) {
                Handler handler = new Handler(looper);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        }
        // Returned when nothing was posted, e.g. a grant while another name is still pending.
        return false;
    }
}
