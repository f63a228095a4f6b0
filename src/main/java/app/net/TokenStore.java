/*
 * Loads the tokens once with init and later serves them from memory, also building the header map
 * for web views. init must run before the getters return stored values; until then both tokens are
 * "". On its first run it rewrites plain-text values in PrefsCache encrypted and sets the
 * "token_update" flag. Later runs decrypt the stored values.
 */
package app.net;

import java.util.HashMap;

import app.prefs.PrefsCache;
import crypto.CryptoUtil;
import androidx.annotation.NonNull;

/**
 * Tokens live in static fields. The set methods change memory only, while the update methods also
 * persist an encrypted copy. The methods are static, so Kotlin calls them as TokenStore.x() and
 * Java through INSTANCE as before.
 */
public final class TokenStore {
    public static final TokenStore INSTANCE = new TokenStore();
    @NonNull
    public static String accessToken = "";
    @NonNull
    public static String authToken = "";

    @NonNull
    public static String getAccessToken() {
        return accessToken;
    }

    @NonNull
    public static String getAuthToken() {
        return authToken;
    }

    /**
     * Builds a new map on each call from the current in-memory tokens, so a map made earlier does
     * not see later token changes.
     */
    @NonNull
    public static HashMap<String, String> getWebViewHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("mellabex-access-token", accessToken);
        header.put("mellabex-auth-token", authToken);
        header.put("appid", "YOUR_APP_ID");
        return header;
    }

    public static void init() {
        // Tokens saved before "token_update" was set are plain text; store them encrypted once.
        if (PrefsCache.INSTANCE.getString("token_update", "").length() == 0) {
            accessToken = PrefsCache.INSTANCE.getString("mellabex-access-token", "");
            authToken = PrefsCache.INSTANCE.getString("mellabex-auth-token", "");
            // Rewrites each plain value in encrypted form. The flag is set only after both tokens
            // are stored.
            updateAccessToken(accessToken);
            updateAuthToken(authToken);
            PrefsCache.INSTANCE.putString("token_update", "done");
            return;
        }
        String storedAccessToken = PrefsCache.INSTANCE.getString("mellabex-access-token", "");
        // An empty stored value leaves the in-memory token as it was. A failed decryption, shown
        // by null, gives "".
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

    public static void setAccessToken(@NonNull String accessToken) {
        TokenStore.accessToken = accessToken;
    }

    public static void setAuthToken(@NonNull String authToken) {
        TokenStore.authToken = authToken;
    }

    public static void updateAccessToken(@NonNull String accessToken) {
        TokenStore.accessToken = accessToken;
        String encrypted = CryptoUtil.aesEncrypt(accessToken);
        // When encryption returns null, an empty string is stored, while the in-memory token keeps
        // the new value.
        PrefsCache.INSTANCE.putString("mellabex-access-token", encrypted == null ? "" : encrypted);
    }

    public static void updateAuthToken(@NonNull String authToken) {
        TokenStore.authToken = authToken;
        String encrypted = CryptoUtil.aesEncrypt(authToken);
        PrefsCache.INSTANCE.putString("mellabex-auth-token", encrypted == null ? "" : encrypted);
    }
}
