/*
 * Fixed set of module identifiers, each carrying a log tag string with an mbc_ prefix, read
 * through TAG or getTAG.
 */
package app.log;

import org.jetbrains.annotations.NotNull;

public enum ModuleTag {

    NET("mbc_net"),
    JSON("mbc_json"),
    IM("mbc_im"),
    WEB_VIEW("mbc_web"),
    DB("mbc_db"),
    PUSH("mbc_push"),
    LIVE("mbc_live"),
    SHARE("mbc_share"),
    DEFAULT("mbc_default"),
    ACCOUNT("mbc_account"),
    MINE("mbc_mine"),
    COMMON("mbc_common"),
    SPLASH("mbc_splash"),
    IMAGE("mbc_image"),
    MAIN("mbc_main"),
    QR("mbc_qr"),
    ALL("mbc_all");


    @NotNull
    public final String TAG;

    /**
     * Each constant passes its own tag string, and all the strings are distinct, so a tag maps
     * back to one constant.
     */
    ModuleTag(String tag) {
        this.TAG = tag;
    }

    @NotNull
    public final String getTAG() {
        return this.TAG;
    }
}
