/*
 * Holds fixed build constants for the QR module: a release build with debug off, its package name,
 * versionCode -1, and an empty flavor and versionName.
 */
package app.qr;

public final class QrBuildConfig {
    public static final boolean debug = false;
    public static final String libraryPackageName = "com.example.qrmodule";
    @Deprecated
    public static final String legacyApplicationId = "com.example.qrmodule";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = -1;
    public static final String versionName = "";
}
