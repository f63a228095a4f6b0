package com.lordefen.guoshi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.guoshi.view.activity.PrivacyStatementActivity;
import com.lordefen.guoshi.view.activity.WebActivity;
import com.lordefen.guoshi.view.activity.WebImgActivity;
import com.lordefen.guoshi.view.activity.WebViewActivity;
import com.lordefen.webrouter.js.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.R;
import crypto.CryptoUtil;
import java.io.File;
import java.nio.file.Files;
import app.live.dialog.BottomProductDialog;
import chat.constants.IMConstant;
import com.lordefen.guoshi.view.fragment.WebFragment;
import com.lordefen.livemodule.activity.LiveActivity;
import com.lordefen.livemodule.activity.LiveRoomActivity;
import com.lordefen.livemodule.livebean.LiveInfo;
import com.lordefen.loginmodule.view.LoginActivity;
import app.navigation2.Router;
import app.net.TokenStore;
import app.prefs.PrefsCache;
import app.webview.WebViewPool;
import standin.ApiServer;

/** The web container and its page bridge, reached the way the app opens web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    private static final String SHOP = "https://web.backend.example/MallClient/shop/storeStreet.html";
    private static final String GOODS = "https://web.backend.example/MallClient/goods.html?id=7";

    private Application application;
    private ApiServer server;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // The pool is static: views the Applications of earlier tests made would keep it full.
        WebViewPool.availableViews.clear();
        WebViewPool.inUseViews.clear();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(application);
        ImTestSupport.freshStore();
        server = ApiServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private static BridgeWebView containerView(WebViewActivity a) {
        LinearLayout content = a.findViewById(R.id.ll_content);
        return (BridgeWebView) content.getChildAt(0);
    }

    private ActivityController<WebViewActivity> container(String url) {
        Intent i = new Intent(application, WebViewActivity.class).putExtra("url", url).putExtra("title", "详情");
        return Robolectric.buildActivity(WebViewActivity.class, i).setup();
    }

    /** /web/activity from the app, the page there opens the bridge container, whose page then asks it things. */
    @Test
    public void pageFromTheAppOpensTheContainerAndGetsAnswers() throws Exception {
        Router.navigateActivity("/web/activity", extras("url", SHOP, "titleName", "店铺街"), null);
        Intent simple = shadowOf(application).getNextStartedActivity();
        WebActivity shop = Robolectric.buildActivity(WebActivity.class, simple).setup().get();
        PageScript shopPage = new PageScript(shop.webFragment.requireView().findViewById(R.id.webView));
        assertEquals(SHOP, shopPage.loadedUrl());
        shopPage.finishLoading();

        shopPage.tell("openNew", new org.json.JSONObject().put("url", GOODS).put("pageTitle", "商品"));
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        WebViewActivity goods = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("商品", goods.mTitleBinding.titleName.getText().toString());

        PageScript page = new PageScript(containerView(goods));
        assertEquals(GOODS, page.loadedUrl());
        assertEquals(ApiServer.APP_ID, page.loadedHeaders().get("appid"));
        page.finishLoading();

        assertEquals("\"5.0.0\"", page.call("getAppVersion", null));
        assertEquals("false", page.call("isAuthTokenExist", null));
        TokenStore.setAuthToken("signed-in");
        assertEquals("true", page.call("isAuthTokenExist", null));

        String reply = page.call("ajaxRequest", new org.json.JSONObject()
                .put("url", "https://core.example/apiCenter/getCustomerService").put("type", "POST")
                .put("api_type", 2).put("data", new org.json.JSONObject()));
        assertNotNull("no answer from the API stand-in", reply);
        JSONObject answer = JSON.parseObject(reply);
        assertEquals(reply, 1, answer.getIntValue("code"));
        assertTrue(reply, answer.toJSONString().contains("account"));
    }

    /** Navigation, media, share and device handlers, each with what it answers or opens. */
    @Test
    public void handlerGroupsReachTheirTargets() throws Exception {
        WebViewActivity a = container(GOODS).get();
        PageScript page = new PageScript(containerView(a));
        page.finishLoading();

        // share: a page that leaves fields out hears a plain JSON refusal
        assertEquals("0", JSON.parseObject(page.call("share", new org.json.JSONObject().put("title", "t"))).getString("data"));

        // superShare with no app to take the pictures puts its loading dialog away again
        page.tell("superShare", new org.json.JSONObject().put("text", "商品"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // showToast shows the page's text
        page.tell("showToast", "已加入购物车");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // updateSystemMsgCount keeps the count under its type; a call without a count changes nothing
        page.tell("updateSystemMsgCount", new org.json.JSONObject().put("type", "sys_msg").put("count", 3));
        page.tell("updateSystemMsgCount", new org.json.JSONObject().put("type", "sys_msg"));
        assertEquals(3, PrefsCache.INSTANCE.getInt("sys_msg", 0));

        // device: the network type comes from the system
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("none", page.call("getNetworkType", null));

        // media: the image preview opens on the tapped image
        page.tell("previewImage", new org.json.JSONObject().put("current", "https://img.example/2.jpg")
                .put("urls", new org.json.JSONArray().put("https://img.example/1.jpg").put("https://img.example/2.jpg")));
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(WebImgActivity.class.getName(), preview.getComponent().getClassName());
        WebImgActivity img = Robolectric.buildActivity(WebImgActivity.class, preview).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) img.findViewById(R.id.viewPager)).getCurrentItem());

        // a call that names no handler goes to the default handler
        assertEquals("DefaultHandler response data", page.call(null, "hello"));

        // navigation: openNew stacks another container, back closes this one
        page.tell("openNew", new org.json.JSONObject().put("url", SHOP).put("pageTitle", "店铺").put("removeHeader", true));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SHOP, next.getStringExtra("url"));
        assertTrue(next.getBooleanExtra("removeHeader", false));
        page.tell("back", null);
        assertTrue(a.isFinishing());
    }

    /** uploadImage / uploadQVideo send the page's file with the upload info the API stand-in gave and answer its serverId. */
    @Test
    public void uploadsAnswerTheStandInsServerIds() throws Exception {
        server.createUser("13800000021", "pw123456", "up");
        ImTestSupport.passwordLogin("13800000021", "pw123456");
        File file = new File(application.getCacheDir(), "page.png");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        JSONObject info = ImTestSupport.post("https://uploads.example/getUploadImageToken",
                ImTestSupport.map("localIds", new String[] {CryptoUtil.aesEncrypt(file.getPath())})).getJSONObject("result");
        JSONObject item = info.getJSONArray("parameters").getJSONObject(0).fluentPut("token", info.getString("token")).fluentPut("action", 0);
        PageScript page = new PageScript(containerView(container(GOODS).get()));
        page.finishLoading();
        org.json.JSONObject data = new org.json.JSONObject().put("parameters", new org.json.JSONArray("[" + item + "]"));
        for (String handler : new String[] {"uploadImage", "uploadQVideo"}) {
            assertEquals(item.getString("serverId"), JSON.parseObject(page.call(handler, data)).getJSONObject("result").getString("serverId"));
        }
        ImTestSupport.waitFor(() -> server.uploadedFile(item.getString("key")) != null);
    }

    /** payment goes to the pay service; the Alipay stand-in answers unpaid, which the page hears as code "2". */
    @Test
    public void paymentAnswersUnpaid() throws Exception {
        PageScript page = new PageScript(containerView(container(GOODS).get()));
        page.finishLoading();
        String reply = page.call("payment", new org.json.JSONObject().put("channel", "alipay")
                .put("params", new org.json.JSONObject().put("params", "app_id=1&biz_content=order7")));
        assertEquals(reply, "2", JSON.parseObject(reply).getString("code"));
    }

    /** openLive (signed in) and enterLive hand the page's LiveInfo to the anchor and audience screens. */
    @Test
    public void liveHandlersOpenTheLiveScreensWithTheLiveInfo() throws Exception {
        WebViewActivity a = container(GOODS).get();
        PageScript page = new PageScript(containerView(a));
        page.finishLoading();
        org.json.JSONObject live = new org.json.JSONObject().put("roomNum", "12").put("liveURL", "rtmp://live.example/12");
        page.tell("openLive", live);
        assertEquals(LoginActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        PrefsCache.INSTANCE.putString(IMConstant.IM_ACCOUNT, "anchor1");
        page.tell("openLive", live);
        Intent anchor = shadowOf(application).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("12", JSON.parseObject(anchor.getStringExtra("data"), LiveInfo.class).roomNum);

        page.tell("enterLive", live);
        assertTrue(a.isFinishing());
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        assertEquals("rtmp://live.example/12", room.livePresenter.getLiveInfo().liveURL);
    }

    /** The audience's goods sheet shows the room's goods page (its lookup was a route that can't exist); the page's back closes it. */
    @Test
    public void goodsSheetShowsTheRoomsGoodsPage() throws Exception {
        Intent i = new Intent(application, LiveRoomActivity.class).putExtra("data", "{\"roomNum\":\"12\"}");
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, i).setup().get();
        room.findViewById(R.id.live_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomProductDialog sheet = (BottomProductDialog) room.getSupportFragmentManager().findFragmentByTag("");
        WebFragment web = (WebFragment) sheet.getChildFragmentManager().findFragmentById(R.id.live_product_content);
        PageScript page = new PageScript(web.requireView().findViewById(R.id.webView));
        assertTrue(page.loadedUrl(), page.loadedUrl().endsWith("/LiveClient/live/live_goods.html?live_id=12"));
        page.finishLoading();
        page.tell("back", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    /** chatWithStranger opens the chat with the shop's owner, and refuses a chat with oneself. */
    @Test
    public void chatWithStrangerOpensTheChat() throws Exception {
        PrefsCache.INSTANCE.putString(IMConstant.IM_ACCOUNT, "me");
        PageScript page = new PageScript(containerView(container(GOODS).get()));
        page.finishLoading();
        page.tell("chatWithStranger", new org.json.JSONObject().put("userId", "me"));
        assertEquals("您就是店主，无法和自己聊天", ShadowToast.getTextOfLatestToast());

        page.tell("chatWithStranger", new org.json.JSONObject().put("user", new org.json.JSONObject().put("userId", "shop1")));
        Intent chat = shadowOf(application).getNextStartedActivity();
        assertEquals("shop1", chat.getStringExtra("conversationID"));
        assertEquals(1, chat.getIntExtra("conversationType", 0));
    }

    /** getLocation answers with the last fix once location may be read (it used to answer nothing). */
    @Test
    public void getLocationAnswersWithTheLastFix() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        PageScript page = new PageScript(containerView(container(GOODS).get()));
        page.finishLoading();
        JSONObject answer = JSON.parseObject(page.call("getLocation", null));
        assertEquals("getLocation:ok", answer.getString("errMsg"));
        assertEquals(22.5, answer.getDoubleValue("latitude"), 1e-9);
        assertEquals(114.1, answer.getDoubleValue("longitude"), 1e-9);
    }

    /** The permissions getLocation asks for, getNetworkType's, ondesk's and a tel: link's are declared (Android never grants an undeclared one). */
    @Test
    public void deviceHandlersUseDeclaredPermissions() throws Exception {
        WebViewActivity a = container(GOODS).get();
        PageScript page = new PageScript(containerView(a));
        page.finishLoading();
        page.tell("getLocation", null);
        java.util.List<String> needed = new java.util.ArrayList<>(java.util.Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        needed.add(Manifest.permission.ACCESS_NETWORK_STATE);
        needed.add("com.android.launcher.permission.INSTALL_SHORTCUT");
        needed.add(Manifest.permission.CALL_PHONE);
        String[] declared = application.getPackageManager().getPackageInfo(application.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(java.util.Arrays.asList(declared).containsAll(needed));
    }

    /** A tel: link in a view the app pooled at start (Application context) asks to call, and OK asks the screen for the call permission. */
    @Test
    public void telLinkInAPooledViewAsksToCall() throws Exception {
        WebViewPool.INSTANCE.initPool(application);
        WebViewActivity a = container(GOODS).get();
        android.webkit.WebView engine = (android.webkit.WebView) containerView(a).getChildAt(0);
        engine.getWebViewClient().shouldOverrideUrlLoading(engine, "tel:4008001234");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** "refresh" makes the open page renew its login cookies and reload (the receiver was never registered). */
    @Test
    public void refreshReloadsThePageWithTheNewLogin() throws Exception {
        PageScript page = new PageScript(containerView(container(GOODS).get()));
        page.finishLoading();
        TokenStore.setAuthToken("after-login");
        page.tell("refresh", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.reloads());
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(GOODS).contains("mellabex-auth-token=after-login"));
    }

    /** A page that opens a page on an outside host: the login tokens go to the app's hosts alone, in headers and cookies. */
    @Test
    public void outsidePageGetsNoLoginTokens() throws Exception {
        TokenStore.setAuthToken("signed-in");
        WebViewActivity a = container(GOODS).get();
        PageScript own = new PageScript(containerView(a));
        assertEquals("signed-in", own.loadedHeaders().get("mellabex-auth-token"));
        own.finishLoading();
        String outside = "https://news.other.org/a.html";
        own.tell("openNew", new org.json.JSONObject().put("url", outside).put("pageTitle", "外链"));
        WebViewActivity next = Robolectric.buildActivity(WebViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        PageScript page = new PageScript(containerView(next));
        assertEquals(outside, page.loadedUrl());
        assertFalse(page.loadedHeaders().containsKey("mellabex-auth-token"));
        page.finishLoading();
        page.tell("refresh", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(String.valueOf(android.webkit.CookieManager.getInstance().getCookie(outside)).contains("signed-in"));
    }

    /** A closed container's view goes back to the pool, and the next container's page still reaches the bridge. */
    @Test
    public void releasedViewIsPooledAndKeepsTheBridge() throws Exception {
        ActivityController<WebViewActivity> first = container(SHOP);
        BridgeWebView view = containerView(first.get());
        first.pause().stop().destroy();
        assertTrue(WebViewPool.availableViews.contains(view));

        WebViewActivity second = container(GOODS).get();
        assertSame(view, containerView(second));
        PageScript page = new PageScript(view);
        assertEquals(GOODS, page.loadedUrl());
        page.finishLoading();
        assertEquals("\"5.0.0\"", page.call("getAppVersion", null));
    }

    /** A page that fails to load shows the bundled error page with a link back to it. */
    @Test
    public void failedLoadShowsTheNoNetworkPage() throws Exception {
        PageScript page = new PageScript(containerView(container(GOODS).get()));
        page.failLoading(-2);
        String shown = page.loadedData();
        assertTrue(shown, shown.contains("href=\"" + GOODS + "\""));
    }

    /** /web/statement shows the bundled agreement pages. */
    @Test
    public void statementShowsTheBundledPage() {
        Router.navigateActivity("/web/statement", extras("type", "user"), null);
        PrivacyStatementActivity a = Robolectric.buildActivity(PrivacyStatementActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", a.titleName.getText().toString());
        assertTrue(new PageScript(a.mWebView).loadedData().contains("用户协议"));
    }
}
