/*
 * Build constants for the image module: a release build with debugging off, both package names set
 * to the same value, no flavor, version code -1 and an empty version name.
 */
package imagemodule;

public final class AppConfig2 {

  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.imagemodule";
  @Deprecated public static final String OLD_PACKAGE_NAME = "com.example.imagemodule";
  /**
   * 编译类型
   */
  public static final String BUILD_TYPE = "release";
  /**
   * 渠道
   */
  public static final String FLAVOR = "";
  /**
   * 版本号
   */
  public static final int VERSION_CODE = -1;
  /**
   * 版本名
   */
  public static final String VERSION_NAME = "";
}
