/*
 * Gives older callers one shared object for reading and writing strings, booleans and ints by key.
 * Every method forwards straight to PrefsCache.INSTANCE, which holds all the state.
 */
package util;

import app.prefs.PrefsCache;

/** The older modules' name for the app's preferences: reads and writes PrefsCache. */
public final class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /** 0 = logged out; the login flow stores its state under "is_logining". */
    public int getLoginStatus() {
        return PrefsCache.INSTANCE.getInt("is_logining", 0);
    }

    public String getValueFromPreferences(String key, String def) {
        // A stored empty string counts as missing: the cache is read with an empty default and def
        // is returned instead, so a key saved as "" reads back as def.
        String value = PrefsCache.INSTANCE.getString(key, "");
        return value.isEmpty() ? def : value;
    }

    public boolean getValueFromBoolean(String key, boolean def) {
        return PrefsCache.INSTANCE.getBoolean(key, def);
    }

    public int getValueFromInt(String key, int def) {
        return PrefsCache.INSTANCE.getInt(key, def);
    }

    public void setValueToPreferences(String key, String value) {
        PrefsCache.INSTANCE.putString(key, value);
    }

    /**
     * Performs the same write as setValueToPreferences under a second name.
     */
    public void setValueToPrefrences(String key, String value) {
        setValueToPreferences(key, value);
    }

    public void setValueToBoolean(String key, boolean value) {
        PrefsCache.INSTANCE.putBoolean(key, value);
    }

    public void setValueToInt(String key, int value) {
        PrefsCache.INSTANCE.putInt(key, value);
    }
}
