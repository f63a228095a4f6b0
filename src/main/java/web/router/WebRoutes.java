/*
 * Collects shared constants for web screens: route paths, local pages shown when offline or timed
 * out, an event name, intent extra keys, and request and result codes. INSTANCE gives one shared
 * object, though every field is static.
 */
package web.router;

import org.jetbrains.annotations.NotNull;

public final class WebRoutes {

    @NotNull
    public static final String ACTIVITY_PATH = "/web/activity";

    @NotNull
    public static final String FRAGMENT_PATH = "/web/fragment";

    @NotNull
    public static final String IMAGE_PATH = "/web/image";

    @NotNull
    public static final String STATEMENT_PATH = "/web/statement";

    @NotNull
    public static final String OPEN_NEW_PATH = "/web/openNew";

    @NotNull
    public static final String NO_NET_PAGE_URL = "file:///android_asset/no_net.html";

    @NotNull
    public static final String TIME_OUT_PAGE_URL = "file:///android_asset/time_out.html";

    @NotNull
    public static final String REFRESH_LOGIN_STATUS_EVENT = "refreshLoginStatus";

    @NotNull
    public static final String EXTRA_WEB = "extra_web";

    @NotNull
    public static final String EXTRA_BACK_RESULT = "extra_back_result";

    /**
     * The request codes below are all distinct, which lets a result handler tell the launched
     * screens apart; new codes should stay distinct too.
     */
    public static final int REQUEST_CODE_WEB_ACTIVITY = 1004;

    public static final int REQUEST_CODE_WEB_FRAGMENT = 1200;

    public static final int REQUEST_CODE_IMAGE = 4001;

    public static final int REQUEST_CODE_STATEMENT = 9001;

    public static final int REQUEST_CODE_OPEN_NEW = 1111;

    public static final int REQUEST_CODE_FILE_CHOOSER = 10003;

    public static final int REQUEST_CODE_PERMISSION = 10001;

    public static final int RESULT_OK_CODE = 1;

    public static final WebRoutes INSTANCE = new WebRoutes();
}
