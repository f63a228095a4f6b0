/*
 * Fixed build constants for the login module: a release build, debugging off, version code 35, and
 * version name 5.0.0.
 */
package app.login2;

public final class LoginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sampleco.loginmodule";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.sampleco.loginmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "5.0.0";
}
