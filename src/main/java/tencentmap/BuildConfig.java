package tencentmap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lordefen.tencentmapmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  /**
   * @deprecated Use {@link #APPLICATION_ID} instead.
   */
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.lordefen.tencentmapmodule";
}
