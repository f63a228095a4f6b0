/*
 * Static logging helpers that pass messages, with or without a Throwable, to Android Log under the
 * fixed tag "SimpleCropView", but only while enabled is true.
 */
package app.cropview;

import android.util.Log;

public class SimpleCropLogger {

    public static final String TAG = "SimpleCropView";

    /**
     * <p>Enable or disable the logging. False by default.</p>
     */
    public static boolean enabled = false;

    public static void i(String msg) {
        // Each method reads the flag on every call, so toggling it takes effect at once.
        if (!enabled) {
            return;
        }
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, msg);
    }

    public static void i(String msg, Throwable e) {
        if (!enabled) {
            return;
        }
        Log.i(TAG, msg, e);
    }

    public static void e(String msg, Throwable e) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, msg, e);
    }
}
