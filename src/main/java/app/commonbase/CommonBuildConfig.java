/*
 * Fixed build constants for this library: a release build with debugging off, one shared package
 * name, no flavor, and no version code or name.
 */
package app.commonbase;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sampleco.commonbase";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.sampleco.commonbase";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
