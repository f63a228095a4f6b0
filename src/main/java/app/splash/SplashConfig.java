/*
 * Fixed build-time values. Because they are static final primitives and strings, they are inlined
 * into the code that reads them, so changing them means recompiling those callers.
 */
package app.splash;

public final class SplashConfig {

    public static final boolean debug = false;

    public static final String packageName = "com.example.splashmodule";

    @Deprecated
    public static final String legacyPackageName = "com.example.splashmodule";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int versionCode = -1;

    public static final String versionName = "";

    public static final boolean enabled = true;
}
