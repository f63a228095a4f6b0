/*
 * Compile-time build constants for this module; as static final primitives and strings they are
 * inlined into any code that reads them.
 */
package app.config;

/**
 * Build constants of this module.
 */
public final class AppConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lordefen.mainmodule";

    /**
     * Holds the same value as APPLICATION_ID.
     */
    @Deprecated
    public static final String DEPRECATED_APPLICATION_ID = "com.lordefen.mainmodule";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String HOST_APPLICATION_ID = "com.lordefen.guoshi";

}
