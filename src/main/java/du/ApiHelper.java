package du;

import app.net.ApiClient;
import app.net.ServerUrls;

/**
 * URLs the share and start screens call through ApiClient.
 */
public final class ApiHelper {
    /** {type, gid} (auth 0 or 1 by login) → the share settings. */
    public static final String SHARE_INFO_URL = ServerUrls.CORE_URL + "/api/system/shareSetting";
    /** {} → result.{account, sign, isGuest}. */
    public static final String USER_SIGN_URL = "https://api.example/getSign";

    private ApiHelper() {
    }

    public static void requestBaseUrl() {
        ApiClient.requestBaseUrl();
    }
}
