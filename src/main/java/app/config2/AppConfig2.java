package app.config2;

import androidx.annotation.NonNull;

/**
 * Route paths and string keys shared across the app, with INSTANCE as the single holder.
 */
public final class AppConfig2 {

  public static final AppConfig2 INSTANCE = new AppConfig2();

  @NonNull
  public static final String MINE_PATH = "/account/mine";
  @NonNull
  public static final String IMPROVE_PATH = "/account/improve";
  @NonNull
  public static final String PROFILE_QR_PATH = "/account/profileQR";
  @NonNull
  public static final String BIND_SERVICE_PATH = "/account/bindService";

  /**
   * Keys for the base version, the info list and its time.
   */
  public static final @NonNull String BASE_VERSION_KEY = "base_version";
  public static final @NonNull String INFO_LIST_KEY = "info_list";
  public static final @NonNull String INFO_TIME_KEY = "info_time";

  public static final @NonNull String ABOUT_PHONE_KEY = "about_phone";
  public static final @NonNull String ABOUT_COPYRIGHT_KEY = "about_copyright";
  public static final @NonNull String ABOUT_QRCODE_KEY = "about_qrcode";
  public static final @NonNull String ABOUT_TITLE_KEY = "about_title";

}
