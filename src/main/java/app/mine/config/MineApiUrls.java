/*
 * Holds the absolute HTTPS endpoints used by the personal center module: version check, base
 * settings, customer service, help pages, signing, phone binding with SMS codes, security and
 * password settings, account binding and unread message counts. The endpoints sit on several
 * different hosts, so each constant is a full address rather than a path joined to one base.
 */
package app.mine.config;

import app.net.ServerUrls;

import androidx.annotation.NonNull;

/**
 * Extends ServerUrls, but every constant here is a complete literal address, so none of them
 * depends on a base value from the parent class.
 */
public final class MineApiUrls extends ServerUrls {

    /**
     * 检测版本
     */
    @NonNull
    public static final String CHECK_VERSION_URL = "https://core.example/api/system/check/version";

    /**
     * 获取基础设置
     */
    @NonNull
    public static final String BASE_SETTING_URL = "https://core.example/apiCenter/getBaseSetting";

    /**
     * 个人中心：客服接口
     */
    @NonNull
    public static final String CUSTOMER_SERVICE_URL = "https://core.example/apiCenter/getCustomerService";

    /**
     * 帮助列表
     */
    @NonNull
    public static final String HELP_LIST_URL = "https://portal.example/Contents/pages/help/lists/main";

    /**
     * 获取签名
     */
    @NonNull
    public static final String SIGN_URL = "https://message.example/getSign";

    /**
     * 个人中心：绑定手机号获取验证码
     */
    @NonNull
    public static final String SMS_URL = "https://core.example/apiCenter/sms";


    /**
     * 个人中心：绑定手机号
     */
    @NonNull
    public static final String MOBILE_BIND_URL = "https://core.example/apiCenter/mobileBind";

    /**
     * 个人中心：安全设置
     */
    @NonNull
    public static final String SAFETY_INFO_URL = "https://core.example/apiCenter/getSafetyInfo";

    /**
     * 个人中心：确认密码
     */
    @NonNull
    public static final String CONFIRM_PWD_URL = "https://core.example/apiCenter/confirmPwd";

    /**
     * 个人中心：设置密码
     */
    @NonNull
    public static final String SET_PASSWORD_URL = "https://core.example/apiCenter/setPassword";

    /**
     * 个人中心：绑定微信
     */
    @NonNull
    public static final String WEIXIN_BIND_URL = "https://core.example/apiCenter/weixinBind";


    /**
     * 个人信息：获取未读消息数
     */
    @NonNull
    public static final String UNREAD_MESSAGE_URL = "https://service.example/api/system/unreadMessage";


    /**
     * Shared instance for callers that need an object rather than static access; the implicit
     * public constructor still allows other instances.
     */
    public static final MineApiUrls INSTANCE = new MineApiUrls();
}
