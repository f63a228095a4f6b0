package app.net;

import java.util.HashMap;

import app.prefs.PrefsCache;
import crypto.CryptoUtil;
import fe.NonNull2;

/**
 * Tokens live in static fields. The set methods change memory only, while the update methods also
 * persist an encrypted copy.
 */
public final class TokenStore {
    public static final TokenStore INSTANCE = new TokenStore();
    @NonNull2
    public static String accessToken = "";
    @NonNull2
    public static String authToken = "";

    @NonNull2
    public final String getAccessToken() {
        return accessToken;
    }

    @NonNull2
    public final String getAuthToken() {
        return authToken;
    }

    /**
     * Builds a new map on each call, holding the tokens current at that moment.
     */
    @NonNull2
    public final HashMap<String, String> getWebViewHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("mellabex-access-token", accessToken);
        header.put("mellabex-auth-token", authToken);
        header.put("appid", "YOUR_APP_ID");
        return header;
    }

    public final void init() {
        // Tokens saved before "token_update" was set are plain text; store them encrypted once.
        if (PrefsCache.INSTANCE.getString("token_update", "").length() == 0) {
            // Legacy values are read as plain text, then re-saved encrypted by the update methods.
            // Missing keys read as "".
            accessToken = PrefsCache.INSTANCE.getString("mellabex-access-token", "");
            authToken = PrefsCache.INSTANCE.getString("mellabex-auth-token", "");
            updateAccessToken(accessToken);
            updateAuthToken(authToken);
            // Any non-empty marker skips this migration on later starts.
            PrefsCache.INSTANCE.putString("token_update", "done");
            return;
        }
        String storedAccessToken = PrefsCache.INSTANCE.getString("mellabex-access-token", "");
        // An empty stored value leaves the in-memory token as it is. A failed decryption yields
        // "".
        if (storedAccessToken != null && storedAccessToken.length() != 0) {
            String decrypted = CryptoUtil.aesDecrypt(storedAccessToken);
            accessToken = decrypted == null ? "" : decrypted;
        }
        String storedAuthToken = PrefsCache.INSTANCE.getString("mellabex-auth-token", "");
        if (storedAuthToken != null && storedAuthToken.length() != 0) {
            String decrypted = CryptoUtil.aesDecrypt(storedAuthToken);
            authToken = decrypted != null ? decrypted : "";
        }
    }

    /**
     * Not persisted, so the value is lost on restart.
     */
    public final void setAccessToken(@NonNull2 String accessToken) {
        TokenStore.accessToken = accessToken;
    }

    public final void setAuthToken(@NonNull2 String authToken) {
        TokenStore.authToken = authToken;
    }

    /**
     * If encryption returns null, an empty string is persisted.
     */
    public final void updateAccessToken(@NonNull2 String accessToken) {
        TokenStore.accessToken = accessToken;
        String encrypted = CryptoUtil.aesEncrypt(accessToken);
        PrefsCache.INSTANCE.putString("mellabex-access-token", encrypted == null ? "" : encrypted);
    }

    public final void updateAuthToken(@NonNull2 String authToken) {
        TokenStore.authToken = authToken;
        String encrypted = CryptoUtil.aesEncrypt(authToken);
        PrefsCache.INSTANCE.putString("mellabex-auth-token", encrypted == null ? "" : encrypted);
    }
}
