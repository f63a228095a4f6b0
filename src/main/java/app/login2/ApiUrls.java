/*
 * Holds the server endpoint addresses used by the login module as constants, plus a mutable
 * feedback page address. They are reached through a single instance created when the class loads.
 */
package app.login2;

import app.net.ServerUrls;

import org.jetbrains.annotations.NotNull;

/**
 * Description：用于声明接口地址
 */
public final class ApiUrls extends ServerUrls {


    /**
     * Account endpoints (binding, password reset, SMS, login, and WeChat callback) share one host.
     */
    @NotNull
    public static final String MOBILE_BIND_URL = "https://core.sampleco.example/apiCenter/mobileBind";
    @NotNull
    public static final String RESET_PASSWORD_URL = "https://core.sampleco.example/apiCenter/resetPassword";
    @NotNull
    public static final String SMS_URL = "https://core.sampleco.example/apiCenter/sms";
    @NotNull
    public static final String GET_RESET_TOKEN_URL = "https://core.sampleco.example/apiCenter/getResetToken";
    @NotNull
    public static final String LOGIN_BY_PWD_URL = "https://core.sampleco.example/apiCenter/loginByPwd";
    @NotNull
    public static final String LOGIN_URL = "https://core.sampleco.example/apiCenter/login";
    @NotNull
    public static final String WX_CALLBACK_URL = "https://core.sampleco.example/apiCenter/wxCallback";
    /**
     * Signature and user lookups are served from a different host than the account endpoints.
     */
    @NotNull
    public static final String GET_SIGN_URL = "https://message.sampleco.example/getSign";
    @NotNull
    public static final String GET_USER_URL = "https://message.sampleco.example/getUser";
    /** The feedback page (the platform assistant shows it in its panel). */
    public static String feedbackUrl = "https://portal.example/Contents/pages/feedback/main";

    /**
     * Created once in the static block below, and the private constructor blocks other instances.
     */
    public static final ApiUrls INSTANCE;


    private ApiUrls() {}

    static {
        ApiUrls instance = new ApiUrls();
        INSTANCE = instance;
    }

}
