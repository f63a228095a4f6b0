/*
 * Fixed build constants for the module's release build, with debugging turned off.
 */
package app.mine.config;

public final class MineBuildConfig {
    public static final String APPLICATION_ID = "com.lordefen.minemodule";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 35;
    public static final String VERSION_NAME = "5.0.0";
    public static final boolean DEBUG = false;
    /**
     * Holds the same value as APPLICATION_ID and is marked deprecated, so callers should read that
     * constant instead.
     */
    @Deprecated
    public static final String APPLICATION_ID_LEGACY = "com.lordefen.minemodule";
}
