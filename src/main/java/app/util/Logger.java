/*
 * Static logcat wrapper. Each level method logs only when both the master enabled flag and that
 * level's flag are true, and it writes the prefix, the separator and the message joined together.
 * setEnabled sets the master flag and all five level flags at once, while each level setter
 * changes one flag, so the order of calls decides the outcome. The logException overloads take a
 * separate path that is gated by errorEnabled alone and that logs without the prefix.
 */
package app.util;

import android.util.Log;

/**
 * The app log manager ,can put messages log to logcat
 */

public class Logger {

    @SuppressWarnings("WeakerAccess") public static final String TAG = "";

    /**
     * The defaults leave verbose and info off and turn debug, warn, error and the master flag on.
     */
    public static boolean verboseEnabled;
    public static boolean debugEnabled = true;
    public static boolean infoEnabled;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;
    public static String prefix = "";
    public static String separator = "-->";
    public static boolean enabled = true;

    /**
     * Enable of disable the log
     */
    public static void setEnabled(boolean enabled){
        // Overwrites every level flag, so any earlier per-level settings are lost;
        // setEnabled(true) also turns on verbose and info, which start off.
        Logger.enabled = enabled;
        verboseEnabled = enabled;
        debugEnabled = enabled;
        infoEnabled = enabled;
        warnEnabled = enabled;
        errorEnabled = enabled;
    }

    public static boolean isEnabled() {
        return Logger.enabled;
    }

    /**
     * set the message's prefix which every message append to.
     *
     * @param prefix the string to be appended
     */
    public static void setPrefix(String prefix) {
        Logger.prefix = prefix;
    }

    public static String getPrefix() {
        return Logger.prefix;
    }

    /**
     * set a split string to split message among prefix
     *
     * @param separator the string to be appended
     */
    public static void setSeparator(String separator) {
        Logger.separator = separator;
    }

    public static String getSeparator() {
        return Logger.separator;
    }

    /**
     * Checks only errorEnabled, so it still logs when the master flag is off but errorEnabled was
     * set back to true afterwards; the text is t.toString() with no prefix.
     */
    public static void logException(String tag, Throwable t) {
        if (errorEnabled) {
            Log.e(tag, t.toString());
        }
    }

    public static void logException(Exception e) {
        if (!errorEnabled) return;
        // A null exception is skipped; a null message is logged as the text "null" through
        // String.valueOf.
        if (e == null) return;
        Log.e(TAG, String.valueOf(e.getMessage()));
    }

    public static void setVerboseEnabled(boolean enabled) {
        Logger.verboseEnabled = enabled;
    }

    public static boolean isVerboseEnabled() {
        return Logger.verboseEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        Logger.debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return Logger.debugEnabled;
    }

    public static void setInfoEnabled(boolean enabled) {
        Logger.infoEnabled = enabled;
    }

    public static boolean isInfoEnabled() {
        return Logger.infoEnabled;
    }

    public static void setWarnEnabled(boolean enabled) {
        Logger.warnEnabled = enabled;
    }

    public static boolean isWarnEnabled() {
        return Logger.warnEnabled;
    }

    public static void setErrorEnabled(boolean enabled) {
        Logger.errorEnabled = enabled;
    }

    public static boolean isErrorEnabled() {
        return Logger.errorEnabled;
    }

    public static void logVerbose(String message) {
        // With prefix "App" and the default separator, the message "start" is logged as
        // "App-->start".
        if (verboseEnabled && enabled) Log.v(TAG, prefix + separator + message);
    }

    /**
     * The overloads that take a tag use it in place of TAG and format the text the same way.
     */
    public static void logVerbose(String tag, String message) {
        if (verboseEnabled && enabled) Log.v(tag, prefix + separator + message);
    }

    public static void logDebug(String message) {
        if (debugEnabled && enabled) Log.d(TAG, prefix + separator + message);
    }

    public static void logDebug(String tag, String message) {
        if (debugEnabled && enabled) Log.d(tag, prefix + separator + message);
    }

    public static void logInfo(String message) {
        if (infoEnabled && enabled) Log.i(TAG, prefix + separator + message);
    }

    public static void logInfo(String tag, String message) {
        if (infoEnabled && enabled) Log.i(tag, prefix + separator + message);
    }

    public static void logWarn(String message) {
        if (warnEnabled && enabled) Log.w(TAG, prefix + separator + message);
    }

    public static void logWarn(String tag, String message) {
        if (warnEnabled && enabled) Log.w(tag, prefix + separator + message);
    }

    public static void logError(String message) {
        // CryptoUtils.desDecrypt reports its decryption failures through this method.
        if (errorEnabled && enabled) Log.e(TAG, prefix + separator + message);
    }

    @SuppressWarnings("unused")
    public static void logError(String tag, String message) {
        if (errorEnabled && enabled) Log.e(tag, prefix + separator + message);
    }
}
