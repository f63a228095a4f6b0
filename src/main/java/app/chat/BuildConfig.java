package app.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.imsdk";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.example.imsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final int SDK_APP_ID = 0;
}
