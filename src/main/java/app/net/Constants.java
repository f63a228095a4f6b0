/*
 * Groups the constants shared by the networking code: response status strings, dotted 403
 * sub-codes, auth type flags, header and parameter names, and a user-facing message. Every field
 * is a static final value.
 */
package app.net;

import androidx.annotation.NonNull;

public final class Constants {
    @NonNull
    public static final java.lang.String STATUS_UNKNOWN = "-1";
    @NonNull
    public static final java.lang.String STATUS_SUCCESS = "1";
    @NonNull
    public static final java.lang.String STATUS_FAILURE = "0";
    /**
     * Codes are kept as text because their decimal part matters. LoggingInterceptor compares
     * parsed response codes against the same string values, such as "403.14".
     */
    @NonNull
    public static final java.lang.String CODE_FORBIDDEN_5 = "403.5";
    @NonNull
    public static final java.lang.String CODE_FORBIDDEN_6 = "403.6";
    @NonNull
    public static final java.lang.String CODE_FORBIDDEN_12 = "403.12";
    @NonNull
    public static final java.lang.String CODE_FORBIDDEN_14 = "403.14";
    @NonNull
    public static final java.lang.String CODE_FORBIDDEN_11 = "403.11";
    /**
     * The values 1 and 0 match the authType values that LoggingInterceptor checks. With 1, a
     * retried request also gets the auth-token header.
     */
    public static final int AUTH_REQUIRED = 1;
    public static final int AUTH_NONE = 0;
    @NonNull
    public static final java.lang.String HEADER_AUTH_TOKEN = "mellabex-auth-token";
    @NonNull
    public static final java.lang.String HEADER_ACCESS_TOKEN = "mellabex-access-token";
    @NonNull
    public static final java.lang.String PARAM_GRANT_TYPE = "grant_type";
    @NonNull
    public static final java.lang.String PARAM_APP_ID = "appid";
    @NonNull
    public static final java.lang.String PARAM_CHANNEL = "channel";
    @NonNull
    public static final java.lang.String PARAM_TOKEN_UPDATE = "token_update";
    @NonNull
    public static final java.lang.String PARAM_IS_LOGINING = "is_logining";
    @NonNull
    public static final java.lang.String PARAM_BASE_URL = "baseUrl";
    @NonNull
    public static final java.lang.String PARAM_SDK_GROUP_ID = "sdkGroupId";
    @NonNull
    public static final java.lang.String MSG_NETWORK_RETRY = "\u7f51\u7edc\u5728\u5f00\u5c0f\u5dee\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5\uff01";
    public static final app.net.Constants INSTANCE = new Constants();
}
