/*
 * String and int constants shared by the sharing code. They cover the share target kinds, the
 * preference keys for pending share data, share type and channel names, the extra keys for titles,
 * links, images, mini-program fields and QR content, and route paths under /share. INSTANCE is a
 * single shared object with no state, since every member is a static constant.
 */
package app.share2;

import org.jetbrains.annotations.NotNull;

public final class ShareConstants {

    /**
     * Kinds of target a share can be addressed to.
     */
    @NotNull
    public static final String TARGET_APP = "app";
    @NotNull
    public static final String TARGET_USER = "user";
    @NotNull
    public static final String TARGET_GROUP = "group";
    /**
     * ShareDataKt stores pending share data under these keys, but it writes the same strings as
     * literals, so renaming one here does not reach it and must be matched there.
     */
    @NotNull
    public static final String KEY_SHARE_TITLE = "set_share_title";
    @NotNull
    public static final String KEY_SHARE_IMAGE = "set_share_image";
    @NotNull
    public static final String KEY_SHARE_URL = "set_share_url";
    @NotNull
    public static final String KEY_SHARE_DESC = "set_share_desc";
    /**
     * Flag that setShareData sets to true and removeShareData deletes along with the four fields.
     */
    @NotNull
    public static final String KEY_TITLE_SHARE = "title_share";
    @NotNull
    public static final String BASE_URL = "https://app.example";
    /**
     * Text forms of a boolean, for flags that are stored or passed as strings.
     */
    @NotNull
    public static final String TRUE_VALUE = "1";
    @NotNull
    public static final String FALSE_VALUE = "0";
    /**
     * Values meant for KEY_SHARE_TYPE.
     */
    public static final int SHARE_TYPE_LINK = 0;
    public static final int SHARE_TYPE_IMAGE = 1;
    @NotNull
    public static final String KEY_SHARE_TYPE = "share_type";
    @NotNull
    public static final String SHARE_WEB = "share_web";
    @NotNull
    public static final String SHARE_APP = "share_app";
    @NotNull
    public static final String SHARE_QR = "share_qr";
    @NotNull
    public static final String SHARE_MINI_PROGRAM = "share_mini_program";
    @NotNull
    public static final String KEY_MINI_PROGRAM_APPID = "share_mini_program_appid";
    @NotNull
    public static final String KEY_SHARE_EXTRA = "share_extra";
    @NotNull
    public static final String KEY_TITLE = "share_title";
    @NotNull
    public static final String KEY_DESC = "share_desc";
    @NotNull
    public static final String KEY_IMAGE = "share_image";
    @NotNull
    public static final String KEY_URL = "share_url";
    @NotNull
    public static final String KEY_MINI_PROGRAM_PAGE_PATH = "share_mini_program_page_path";
    @NotNull
    public static final String KEY_MINI_PROGRAM_USER_NAME = "share_mini_program_user_name";
    /**
     * Holds the same string as KEY_MINI_PROGRAM_APPID, so both names read and write a single
     * entry.
     */
    @NotNull
    public static final String KEY_MINI_PROGRAM_APPID_ALIAS = "share_mini_program_appid";
    @NotNull
    public static final String KEY_MINI_PROGRAM_TYPE = "share_mini_program_type";
    @NotNull
    public static final String KEY_QR_CONTENT = "share_qr_content";
    /**
     * Route paths, one for each share channel and one for the menu.
     */
    @NotNull
    public static final String PATH_WX = "/share/wx";
    @NotNull
    public static final String PATH_WB = "/share/wb";
    @NotNull
    public static final String PATH_QQ = "/share/qq";
    @NotNull
    public static final String PATH_OTHER = "/share/other";
    @NotNull
    public static final String PATH_MENU = "/share/menu";
    public static final int SHARE_MODE_ONE = 1;
    public static final int SHARE_MODE_SIXTEEN = 16;

    public static final ShareConstants INSTANCE = new ShareConstants();
}
