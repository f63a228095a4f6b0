/*
 * Holds endpoint and page URLs for this module as static strings, reached through a shared
 * INSTANCE whose getters give property-style access. CHECK_VERSION, GET_INFO_LIST,
 * GET_UNREAD_MESSAGE and BASE_SETTING are final. FIRST, SECOND, THIRD, SHOP_STREET, SHOP_CART and
 * MAIN_MESSAGE are non-final, so any code can reassign them at runtime. GET_INFO_LIST and
 * GET_UNREAD_MESSAGE are not compile-time constants: each appends a path to the parent's unstable
 * service base once, during class initialization.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class ServerUrls extends app.net.ServerUrls {
    /**
     * Built before the URL fields are assigned, which is harmless because every getter reads the
     * static field at call time rather than copying it.
     */
    public static final ServerUrls INSTANCE = new ServerUrls();
    @NotNull
    public static final String CHECK_VERSION = "https://api.backend.example/api/system/check/version";

    /**
     * Non-final: reassigning it changes what getFIRST returns to every later caller.
     */
    @NotNull
    public static String FIRST = "https://web.backend.example/CommunityClient/index.html";

    @NotNull
    public static String SECOND = "https://web.backend.example/CommunityClient/Community/Post.html";

    /**
     * 信息列表
     */
    @NotNull
    public static final String GET_INFO_LIST = app.net.ServerUrls.Companion.getUNSTABLE_SERVICE() + "/api/system/message";

    @NotNull
    public static String THIRD = "https://web.backend.example/MallClient/user/release.html";

    @NotNull
    public static String SHOP_STREET = "https://web.backend.example/MallClient/shop/storeStreet.html";

    @NotNull
    public static String SHOP_CART = "https://web.backend.example/MallClient/user/shop_cart.html";

    /**
     * 主界面  资锐信息列表
     */
    @NotNull
    public static String MAIN_MESSAGE = "https://web.backend.example/PMCoreClient/systemMessages.html?type=transaction";

    /**
     * 消息未读数量
     *
     */
    @NotNull
    public static final String GET_UNREAD_MESSAGE = app.net.ServerUrls.Companion.getUNSTABLE_SERVICE() + "/api/system/unreadMessage";

    /**
     * 获取配置信息接口
     */
    @NotNull
    public static final String BASE_SETTING = "https://api.backend.example/apiCenter/getBaseSetting";


    /**
     * Reads the static field on each call, so it reflects any reassignment made since class
     * initialization.
     */
    @NotNull
    public final String getFIRST() {
        return FIRST;
    }

    @NotNull
    public final String getGET_INFO_LIST() {
        return GET_INFO_LIST;
    }

    @NotNull
    public final String getGET_UNREAD_MESSAGE() {
        return GET_UNREAD_MESSAGE;
    }

    @NotNull
    public final String getMAIN_MESSAGE() {
        return MAIN_MESSAGE;
    }

    @NotNull
    public final String getSECOND() {
        return SECOND;
    }

    @NotNull
    public final String getSHOP_CART() {
        return SHOP_CART;
    }

    @NotNull
    public final String getSHOP_STREET() {
        return SHOP_STREET;
    }

    @NotNull
    public final String getTHIRD() {
        return THIRD;
    }


}
