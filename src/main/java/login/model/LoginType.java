package login.model;

/**
 * <pre>
 *     desc   : 登陆方式
 * </pre>
 */
public enum LoginType {
    /**
     * One constant for each sign-in method: password, WeChat or phone, or the
     * stored token.
     */
    PASSWORD,
    WECHAT,
    PHONE,
    /**
     * Signs in again with the stored auth token: no app login request, only the IM sign-in.
     */
    TOKEN
}
