// Stand-in for the Weibo SDK's access token (a sign-in service, not available here).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken t = new Oauth2AccessToken();
        if (bundle != null) {
            t.uid = str(bundle.getString("uid"));
            t.token = str(bundle.getString("access_token"));
            t.refreshToken = str(bundle.getString("refresh_token"));
            String expires = bundle.getString("expires_in");
            if (expires != null && !expires.isEmpty()) {
                try { t.expiresTime = System.currentTimeMillis() + Long.parseLong(expires) * 1000; }
                catch (NumberFormatException ignored) { }
            }
        }
        return t;
    }

    private static String str(String s) { return s == null ? "" : s; }

    public boolean isSessionValid() { return !token.isEmpty(); }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = str(uid); }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = str(token); }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = str(refreshToken); }
    public long getExpiresTime() { return expiresTime; }
    public void setExpiresTime(long expiresTime) { this.expiresTime = expiresTime; }
}
