// Stand-in for the Weibo SDK's token store (a sign-in service, not available here): keeps the token
// in the app's SharedPreferences.
package com.sina.weibo.sdk.auth.sso;

import android.content.Context;
import android.content.SharedPreferences;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenKeeper {
    private static final String PREFS = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid()).putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken()).putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (context == null) return token;
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        token.setUid(p.getString("uid", ""));
        token.setToken(p.getString("access_token", ""));
        token.setRefreshToken(p.getString("refresh_token", ""));
        token.setExpiresTime(p.getLong("expires_in", 0));
        return token;
    }

    public static void clear(Context context) {
        if (context != null) context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
