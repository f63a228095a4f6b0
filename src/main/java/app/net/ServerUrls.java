package app.net;

import fe.d_2;

import app.util.collections.i0_2;
import app.util.collections.v_2;

import app.util.kt.x_2;

@x_2(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\b\u0016\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"},
        d2 = {"Lcom/lordefen/commonsdk/net/CommonAPI;", "", "()V", "Companion", "commonsdk_release"}
)
public class ServerUrls {
    @d_2
    public static final String MESSAGE_URL = "https://message.example";
    @d_2
    public static final String MAIN_URL = "https://main.example";
    @d_2
    public static final String SERVICE_URL = "https://service.example";
    @d_2
    public static final String CORE_URL = "https://core.example";
    @d_2
    public static final String MESSAGE_API_URL = "https://message.example/v0/Api";
    @d_2
    public static final String API_CENTER_URL = "https://core.example/apiCenter";
    @d_2
    public static final String GET_ACCESS_TOKEN_URL = "https://core.example/v1/oauth/getAccessToken";
    @d_2
    public static final String REFRESH_ACCESS_TOKEN_URL = "https://core.example/v1/oauth/refreshAccessToken";
    @d_2
    public static final String UPLOAD_URL = "https://storage.example/api/file/upload";
    @d_2
    public static final String GET_BASE_URL_URL = "https://core.example/apiCenter/getBaseUrl";
    @d_2
    public static final String QR_USER_URL = "https://main.example/PMCoreClient/qrPage.html?argument=user-";
    @d_2
    public static final String QR_GROUP_URL = "https://main.example/PMCoreClient/qrPage.html?argument=group-";

    public static final UrlAccessor accessor = new UrlAccessor(null);

    public static final class UrlAccessor {

        @d_2
        public final String getUNSTABLE_MESSAGE() {
            return ServerUrls.messageBaseUrl;
        }

        public final void setUNSTABLE_MESSAGE(@d_2 String url) {
            i0_2.checkParameterIsNotNull(url, "<set-?>");
            ServerUrls.messageBaseUrl = url;
        }

        @d_2
        public final String getUNSTABLE_MAIN() {
            return ServerUrls.mainBaseUrl;
        }
        public final void setUNSTABLE_MAIN(@d_2 String url) {
            i0_2.checkParameterIsNotNull(url, "<set-?>");
            ServerUrls.mainBaseUrl = url;
        }

        @d_2
        public final String getUNSTABLE_STORAGE() {
            return storageBaseUrl;
        }
        public final void setUNSTABLE_STORAGE(@d_2 String url) {
            i0_2.checkParameterIsNotNull(url, "<set-?>");
            storageBaseUrl = url;
        }

        @d_2
        public final String getBaseUrl() {
            return "{ \"main\" : \"" + getUNSTABLE_MAIN() +
                    "\" , \"core\" : \"" + getUNSTABLE_CORE() +
                    "\" , \"message\" : \"" + getUNSTABLE_MESSAGE() +
                    "\" , \"service\" : \"" + getUNSTABLE_SERVICE() +
                    "\" , \"storage\" : \"" + getUNSTABLE_STORAGE() +
                    "\" }";
        }

        @d_2
        public final String getUNSTABLE_SERVICE() {
            return ServerUrls.serviceBaseUrl;
        }

        public final void setUNSTABLE_SERVICE(@d_2 String url) {
            i0_2.checkParameterIsNotNull(url, "<set-?>");
            ServerUrls.serviceBaseUrl = url;
        }

        @d_2
        public final String getUNSTABLE_CORE() {
            return coreBaseUrl;
        }
        public final void setUNSTABLE_CORE(@d_2 String url) {
            i0_2.checkParameterIsNotNull(url, "<set-?>");
            coreBaseUrl = url;
        }

        public UrlAccessor() {
        }
        public UrlAccessor(v_2 marker) {
            this();
        }
    }

    @d_2
    public static String mainBaseUrl = MAIN_URL;
    @d_2
    public static String coreBaseUrl = CORE_URL;

    @d_2
    public static String messageBaseUrl = MESSAGE_URL;

    @d_2
    public static String storageBaseUrl = "https://storage.example";

    @d_2
    public static String serviceBaseUrl = SERVICE_URL;
}
