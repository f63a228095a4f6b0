/*
 * Fixed build constants for the route library: release build, debugging off, no flavor, and no
 * version code or name.
 */
package app.navigation2;

public final class RouteBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sampleco.route";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.sampleco.route";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
