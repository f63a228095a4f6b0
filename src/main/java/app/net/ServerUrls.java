/*
 * Holds the app's server addresses: fixed URL constants plus five mutable base hosts (main, core,
 * message, service, storage). The hosts start at default values and are replaced at run time
 * through UrlAccessor's setters, as ApiClient.applyBaseUrls does. The endpoint constants are plain
 * strings and do not follow changes to the mutable hosts.
 */
package app.net;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;


public class ServerUrls {
    @NonNull
    public static final String MESSAGE_URL = "https://message.example";
    @NonNull
    public static final String MAIN_URL = "https://main.example";
    @NonNull
    public static final String SERVICE_URL = "https://service.example";
    @NonNull
    public static final String CORE_URL = "https://core.example";
    @NonNull
    public static final String MESSAGE_API_URL = "https://message.example/v0/Api";
    @NonNull
    public static final String API_CENTER_URL = "https://core.example/apiCenter";
    @NonNull
    public static final String GET_ACCESS_TOKEN_URL = "https://core.example/v1/oauth/getAccessToken";
    @NonNull
    public static final String REFRESH_ACCESS_TOKEN_URL = "https://core.example/v1/oauth/refreshAccessToken";
    @NonNull
    public static final String UPLOAD_URL = "https://storage.example/api/file/upload";
    @NonNull
    public static final String GET_BASE_URL_URL = "https://core.example/apiCenter/getBaseUrl";
    @NonNull
    public static final String QR_USER_URL = "https://main.example/PMCoreClient/qrPage.html?argument=user-";
    @NonNull
    public static final String QR_GROUP_URL = "https://main.example/PMCoreClient/qrPage.html?argument=group-";

    /**
     * Built through the DefaultConstructorMarker overload, which just calls the no-argument
     * constructor; every accessor reads and writes the same static fields.
     */
    public static final UrlAccessor accessor = new UrlAccessor(null);
    /** The same accessor under the name Java callers of the Kotlin form use. */
    public static final UrlAccessor Companion = accessor;

    /**
     * Same value as accessor.getUNSTABLE_MAIN(), reachable without going through the accessor.
     */
    @NonNull
    public static String getUNSTABLE_MAIN() {
        return mainBaseUrl;
    }

    public static final class UrlAccessor {

        @NonNull
        public final String getUNSTABLE_MESSAGE() {
            return ServerUrls.messageBaseUrl;
        }

        /**
         * Setters reject null, so a base host can be replaced but never cleared.
         */
        public final void setUNSTABLE_MESSAGE(@NonNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            ServerUrls.messageBaseUrl = url;
        }

        @NonNull
        public final String getUNSTABLE_MAIN() {
            return ServerUrls.mainBaseUrl;
        }
        public final void setUNSTABLE_MAIN(@NonNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            ServerUrls.mainBaseUrl = url;
        }

        @NonNull
        public final String getUNSTABLE_STORAGE() {
            return storageBaseUrl;
        }
        public final void setUNSTABLE_STORAGE(@NonNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            storageBaseUrl = url;
        }

        @NonNull
        public final String getBaseUrl() {
            return "{ \"main\" : \"" + getUNSTABLE_MAIN() +
                    "\" , \"core\" : \"" + getUNSTABLE_CORE() +
                    "\" , \"message\" : \"" + getUNSTABLE_MESSAGE() +
                    "\" , \"service\" : \"" + getUNSTABLE_SERVICE() +
                    "\" , \"storage\" : \"" + getUNSTABLE_STORAGE() +
                    "\" }";
        }

        @NonNull
        public final String getUNSTABLE_SERVICE() {
            return ServerUrls.serviceBaseUrl;
        }

        public final void setUNSTABLE_SERVICE(@NonNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            ServerUrls.serviceBaseUrl = url;
        }

        @NonNull
        public final String getUNSTABLE_CORE() {
            return coreBaseUrl;
        }
        public final void setUNSTABLE_CORE(@NonNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            coreBaseUrl = url;
        }

        public UrlAccessor() {
        }
        public UrlAccessor(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Current hosts, starting from the constants above; storageBaseUrl starts from its own
     * literal, as there is no storage constant.
     */
    @NonNull
    public static String mainBaseUrl = MAIN_URL;
    @NonNull
    public static String coreBaseUrl = CORE_URL;

    @NonNull
    public static String messageBaseUrl = MESSAGE_URL;

    @NonNull
    public static String storageBaseUrl = "https://storage.example";

    @NonNull
    public static String serviceBaseUrl = SERVICE_URL;
}
