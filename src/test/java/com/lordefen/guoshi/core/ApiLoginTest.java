/*
 * Exercises ApiClient's sign-in flow and token handling against ApiServer under Robolectric. Each
 * test starts from a fresh store and a newly started server, which tearDown stops. The tests cover
 * an SMS login with an access-token refresh, a wrong code, an auth token the server rejects, and
 * base URLs that are fetched from the server and then reloaded from the cache.
 */
package com.lordefen.guoshi.core;

import static com.lordefen.guoshi.imdata.ImTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lordefen.guoshi.imdata.ImTestSupport;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.commonsdk.net.bean.NormalResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.common.JsonUtilsKt;
import app.net.ApiClient;
import app.net.ServerUrls;
import app.net.TokenStore;
import app.prefs.PrefsCache;
import standin.ApiServer;

/**
 * Signs in through ApiClient against the API stand-in, with the app's own token handling: the
 * first call has no access token, later the access token expires; both times the interceptor
 * fetches a new one and re-sends the call.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLoginTest {
    private ApiServer server;

    @Before
    public void setUp() {
        ImTestSupport.freshStore();
        server = ApiServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInBySmsAndSurviveAccessTokenRefresh() {
        ApiClient api = ApiClient.instance;
        String mobile = "13800138000";

        String sent = api.generatePost("https://core.example/apiCenter/sms", 0, map("mobile", mobile, "scene", "login"));
        assertEquals(sent, 1, JSON.parseObject(sent).getIntValue("code"));
        // The send-code call already leaves an access token in TokenStore, and that token is the
        // first of the ones counted later.
        String firstAccess = TokenStore.getAccessToken();
        assertFalse(firstAccess.isEmpty());

        NormalResult login = (NormalResult) JsonUtilsKt.parseJSON(api.generatePost("https://api-core.example/apiCenter/login", 0,
                map("mobile", mobile, "captcha", server.lastSmsCode(mobile))), NormalResult.class);
        assertEquals("1", login.getCode());
        TokenStore.updateAuthToken(login.getResult().getAuth_token());

        // Expiring the tokens means the next call needs a fresh access token. The asserts check
        // that the call still succeeds, that exactly two tokens were issued in total, and that the
        // stored token changed.
        server.expireAccessTokens();
        JSONObject sign = JSON.parseObject(api.generatePost("https://api-message.example/getSign", 1, null));
        assertEquals(1, sign.getIntValue("code"));
        assertTrue(sign.getJSONObject("result").getString("account").startsWith("u"));
        assertEquals(2, server.accessTokensIssued());
        assertNotEquals(firstAccess, TokenStore.getAccessToken());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        String mobile = "13900139000";
        ApiClient.instance.generatePost("https://core.example/apiCenter/sms", 0, map("mobile", mobile, "scene", "login"));
        // The wrong code is chosen so that it always differs from the real one.
        String wrong = server.lastSmsCode(mobile).equals("000000") ? "111111" : "000000";
        NormalResult login = (NormalResult) JsonUtilsKt.parseJSON(ApiClient.instance.generatePost(
                "https://api-core.example/apiCenter/login", 0, map("mobile", mobile, "captcha", wrong)), NormalResult.class);
        assertEquals("0", login.getCode());
        assertFalse(login.getResult().getMsg().isEmpty());
    }

    @Test
    public void signedOutReplyReachesTheCallerWithoutRetry() {
        TokenStore.setAuthToken("stale");
        String reply = ApiClient.instance.generatePost("https://api.example/getSign", 1, null);
        assertTrue(reply, JSON.parseObject(reply).getString("code").startsWith("403.2"));
        // Only the one access token the call needed was issued: a reply starting with 403.2 is
        // handed back without fetching another token.
        assertEquals(1, server.accessTokensIssued());
    }

    @Test
    public void baseUrlsFromTheServerAreAppliedAndCached() throws InterruptedException {
        server.setBaseUrl("main", "https://main2.example");
        ApiClient.requestBaseUrl();
        // requestBaseUrl finishes in the background, so the test polls the cached baseUrl
        // preference up to 200 times at 25 ms intervals, about five seconds.
        for (int i = 0; i < 200 && !PrefsCache.INSTANCE.getString("baseUrl", "").contains("main2"); i++) {
            Thread.sleep(25);
        }
        assertEquals("https://main2.example", ServerUrls.getUNSTABLE_MAIN());
        // A later start without the server reads the cached reply.
        ServerUrls.accessor.setUNSTABLE_MAIN("https://other.example");
        ApiClient.loadBaseUrl();
        assertEquals("https://main2.example", ServerUrls.getUNSTABLE_MAIN());
    }
}
