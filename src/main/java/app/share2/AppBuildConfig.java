/*
 * Build values and the credentials used by the sharing code, all as static final primitives or
 * strings. Being constant expressions, they are inlined into the classes that use them, so a
 * changed value only takes effect once those classes are recompiled.
 */
package app.share2;

public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.lordefen.sharerouter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    /**
     * Deprecated, and it holds the same value as APPLICATION_ID, so moving callers to that
     * constant changes no behaviour.
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.lordefen.sharerouter";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String WEIBO_REDIRECT_URL = "http://www.sina.com";
    /**
     * Comma-separated list of the permission names requested with WEIBO_APP_KEY.
     */
    public static final String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
