/*
 * Holds the share-settings endpoint address; INSTANCE is a singleton that carries no state.
 */
package app.share2;

import org.jetbrains.annotations.NotNull;

public final class ShareSettingApi {
    public static final ShareSettingApi INSTANCE = new ShareSettingApi();
    @NotNull
    public static final String SHARE_SETTING_URL = "https://core.app.example/api/system/shareSetting";
}
