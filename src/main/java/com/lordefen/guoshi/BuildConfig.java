package com.lordefen.guoshi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lordefen.guoshi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yushiCommon";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "5.0.0";
  public static final String FLAVOR_type = "yushi";
  public static final String FLAVOR_platform = "common";
  public static final String app_name = "一手玉石";
  public static final String wx_appId = "YOUR_WX_APP_ID";
  public static final String wb_appId = "YOUR_WB_APP_ID";
  public static final String qq_appId = "YOUR_QQ_APP_ID";
  public static final int im_sdk_app_id = 0;
  public static final String customer_account = "invid";
  public static final String firstPath = "/CommunityClient/index.html";
  public static final String secondPath = "/CommunityClient/Community/Post.html";
  public static final String thirdPath = "/MallClient/user/release.html";
}
