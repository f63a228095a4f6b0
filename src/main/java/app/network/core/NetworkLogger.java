/*
 * Gates debug and info logging behind one global switch, writing through DebugLogger under a
 * shared tag.
 */
package app.network.core;

import com.meizu.cloud.pushinternal.DebugLogger;

/**
 * 日志打印
 *
 */
public class NetworkLogger {

    /**
     * Starts false, so both log methods drop messages until enableLogging runs; no method here
     * sets it back.
     */
    public static boolean enabled;
    public static String TAG = "AndroidNetworking";

    public static void enableLogging() {
        NetworkLogger.enabled = true;
    }

    public static void logDebug(String s) {
        if (enabled) {
            DebugLogger.d(TAG, s);
        }
    }

    public static void logInfo(String s) {
        if (enabled) {
            DebugLogger.i(TAG, s);
        }
    }

}
