package app.group.model;

/**
 * <pre>
 *     desc   : 登陆方式
 * </pre>
 */
public enum LoginType {
    /**
     * One constant for each sign-in method: password, WeChat or phone.
     */
    PASSWORD,
    WECHAT,
    PHONE
}
