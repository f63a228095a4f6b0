/*
 * Holds fixed build constants for the web router module: its package name, a deprecated legacy
 * name with the same value, build number, debug flag, build type, flavor and channel.
 */
package web.router;

public final class WebConfig {
    public static final String PACKAGE_NAME = "com.example.webrouter";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.example.webrouter";

    public static final int BUILD_NUMBER = -1;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String CHANNEL = "";
}
