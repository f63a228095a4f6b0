/*
 * Launch screen that shows a privacy dialog on first open, then opens the guide on first use, or
 * else signs a stored login in again before the start-up ad. After that step, initAdView either
 * hands a push payload to the router or sets up a web view and asks the presenter for the current
 * ad. adResult compares that ad with the one saved in preferences, shows the saved local image
 * through an HTML template, and downloads a new image when the ids differ. The static
 * reLoginSuccess set along the way decides in goToMain whether the main screen is told the account
 * was removed.
 */
package com.lordefen.loginmodule.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.basemodule.common.BaseActivity;
import app.theme.ThemeHolder;
import com.lordefen.splashmodule.guide.GuideActivity;
import com.lordefen.webrouter.js.BridgeWebView;
import com.lordefen.mainrouter.MainService;
import app.repository.TencentIMManager;
import com.hyphenate.easeui.utils.IMPushImageUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import app.common.CommonUtilsKt;
import app.net.ApiClient;
import app.net.TokenStore;
import app.prefs.PrefsCache;
import app.splash.SplashModule;
import du.HttpResult;
import ui.UIUtil;

import ei.AdPresenter;
import ei.AdPresenterImpl;

import eg.R;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;

import app.navigation2.Router;
import com.lordefen.splashmodule.guide.GuideActivity;

@Route(path = "/login/AdActivity")
public class AdActivity extends BaseActivity implements AdView {

    String adUrl;
    String adFilePath;
    String imageUrl;
    /**
     * Read from assets when the activity is constructed; showAdHtml fills its <src>, <dd> and
     * <url> placeholders.
     */
    String adTemplate = CommonUtilsKt.getFromAssets("ad_data_template.html"); //模板
    int adDuration;
    int adId;
    /**
     * Default until adResult replaces it with the server's wait_second. showAdHtml is given the
     * saved adDuration instead.
     */
    int waitSeconds = 3;
    private AdPresenter adPresenter;
    BridgeWebView webView;
    String cacheDirName;
    PrefsCache preferences;
    /**
     * Each showAdHtml call appends to this, so every ad shown during the activity's life stays in
     * the page it builds.
     */
    StringBuilder adHtml = new StringBuilder();

    /**
     * Static, so the background login thread and goToMain see one value. It is also true for a
     * visitor with no token, so only a failed re-login marks the account removed.
     */
    public static boolean reLoginSuccess;
    /**
     * Points at the live instance once routing starts. onDestroy clears it only if it still points
     * here.
     */
    public static Activity adActivity;
    /**
     * Set when a newer ad is being downloaded; goToMain then deletes the saved file at adFilePath.
     */
    boolean adCached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Bundle bundle = getIntent().getExtras();

        setupDisplayCutout();

        Log.e("BundleContent", String.valueOf( bundle == null));

        Log.e("UIUtil", this +" onCreate() local :" + System.identityHashCode(getResources().getDisplayMetrics())+ " " + getResources().getDisplayMetrics().density);
        // Runs before anything below reads is_logining, which the share request reads with getInt.
        clearStaleLoginFlag();
        setContentView(getLayoutId());
        // isFirstOpen gates the privacy dialog, while isFirstUse, read in routeAfterSplash, gates
        // the guide, so the two are tracked apart.
        boolean isFirst = PrefsCache.INSTANCE.getBoolean("isFirstOpen", true);
        if (isFirst) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_statement, null);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            String content = getString(R.string.content_privacy_statement);
            SpannableString spannableString = new SpannableString(content);

            // Only the span range is clickable. It opens the statement page and is drawn in the
            // theme color with no underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull @NotNull View widget) {
                    Router.navigateActivity("/web/statement", null, null);
                }

                @Override
                public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(AdActivity.this,R.color.them_color));
                    ds.setUnderlineText(false);
                }
            }, content.length() - 35, content.length() - 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvContent.setText(spannableString);
            // Without LinkMovementMethod, the clickable span would not receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            builder.setView(view);
            // Not cancelable, so back and outside taps leave the dialog open and one of the two
            // buttons must be pressed.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            view.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdActivity.this.finish();

                }
            });
            view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before routing, so the dialog does not come back on the next launch.
                    PrefsCache.INSTANCE.putBoolean("isFirstOpen", false);
                    routeAfterSplash();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            routeAfterSplash();
        }
    }

    /**
     * Guide on first use. Otherwise a missing token goes straight to the ad as a visitor, and a
     * stored token is signed in again first.
     */
    private void routeAfterSplash() {
        boolean isFirst = PrefsCache.INSTANCE.getBoolean("isFirstUse", true);
        if (isFirst) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            // Written after the guide is started, so the guide shows only once.
            PrefsCache.INSTANCE.putBoolean("isFirstUse", false);
        } else {
            String token = TokenStore.getAuthToken();
            if (token.isEmpty()) {
                reLoginSuccess = true;
                adActivity = this;
                initAdView();
            } else {
                adActivity = this;
                loginWithSign();
            }
        }
    }

    @Override
    protected void onResume() {
        UIUtil.INSTANCE.applyDensity(this, getApplication());
        super.onResume();
    }

    /**
     * is_logining 若存为布尔值，则删除后改存为整数 0。
     */
    private void clearStaleLoginFlag() {
        PrefsCache prefs = PrefsCache.INSTANCE;
        Object value = prefs.getObject("is_logining");

        if (value instanceof Boolean) {
            prefs.remove("is_logining");
            prefs.putInt("is_logining", 0);
        }
    }

    /**
     * Saves a push payload under pushExtra, and its source depends on the device brand. One brand
     * gives the ext value of a serialized push message, the other a plain ext string extra, and
     * any other brand saves nothing. Called only from the login thread after a successful
     * re-login.
     */
    private void handlePushExtra() {
        String brand = Build.BRAND.toLowerCase();
        if (brand.contains("xiaomi")) {
            Serializable serializableExtra = getIntent().getSerializableExtra("key_message");
            if (serializableExtra != null) {
                Log.e("serializableExtra", serializableExtra.toString());
                MiPushMessage mPushMessage = (MiPushMessage) serializableExtra;
                String pushExtra = (String) mPushMessage.getExtra().get("ext");
                // An empty or missing ext leaves any earlier pushExtra in place.
                if (pushExtra != null && !pushExtra.isEmpty()) {
                    PrefsCache.INSTANCE.putString("pushExtra", pushExtra);
                }
            }
        } else if (brand.contains("meizu")) {
            String pushParams = getIntent().getStringExtra("ext");
            if (pushParams != null) {
                Log.e("platform_extra", pushParams);
                PrefsCache.INSTANCE.putString("pushExtra", pushParams);
            }
        }
    }

    /**
     * A stored auth token signs in again through the one IM login (TencentIMManager.login: sign,
     * IM, sync), off the main thread; the ad follows either way.
     */
    private void loginWithSign() {
        // The blocking login runs on a new thread. reLoginSuccess is set before initAdView is
        // posted to the UI thread, so goToMain later reads the result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TencentIMManager.INSTANCE.login()) {
                    reLoginSuccess = true;
                    handlePushExtra();
                } else {
                    reLoginSuccess = false;
                    SplashModule.instance.e("获取用户sign失败", "");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initAdView();
                    }
                });
            }
        }).start();
    }

    private void initAdView() {
        // Started before the push check, so both the push path and the ad path issue these
        // requests.
        ApiClient.requestBaseUrl();
        ApiClient.requestBaseSetting();
        Log.e("mbc_default", "initView");

        Intent intent = getIntent();
        // A push launch only routes the payload and skips all ad setup, so webView and adPresenter
        // stay null.
        if (intent.getBooleanExtra("fromPush", false)) {
            handlePushMessage();
            return;
        }

        ButterKnife.bind(this);
        preferences = PrefsCache.INSTANCE;
        adPresenter = new AdPresenterImpl(this);
        webView = (BridgeWebView) findViewById(R.id.ad_fragment);
        // The cache folder name follows the theme. loadAd needs it, so it is set before getAd can
        // answer.
        if ("yishouyushi".equals(ThemeHolder.getLordefenTheme().getThemeKeyWord())) {
            cacheDirName = "guoshicache";
        } else {
            cacheDirName = "hongmucache";
        }

        webView.setWebViewClient(new WebViewClient() {

            //设置结束加载函数
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 执行JS，限制图片的最大宽度
                view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++) " + " {var img = objs[i];"
                        + "    img.style.maxWidth = '100%';}" + "})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this same web view.
                view.loadUrl(url);
                return true;
            }


        });

        // Consuming move events keeps the page from scrolling or dragging; other events return
        // false and still reach the web view.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截 ACTION_MOVE
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持js
        webSettings.setJavaScriptEnabled(true);

        //设置是否支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        //支持自适应屏幕
        webSettings.setUseWideViewPort(true);

        // Pages loaded here can call AdJsInterface methods through the JavaScript object named
        // android.
        webView.addJavascriptInterface(new AdJsInterface(this), "android");

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Any progress below 100 hides the view again, so a newly opened link appears only
                // once fully loaded, with the same fade.
                if (newProgress == 100) {
                    // 网页加载完毕时回调
                    AdActivity.this.webView.setAlpha(0f);
                    AdActivity.this.webView.setVisibility(View.VISIBLE);
                    // 开启动画,1秒渐变显示
                    AdActivity.this.webView.animate().alpha(1f).setDuration(1000).setListener(null);

                } else {
                    // 加载中
                    AdActivity.this.webView.setVisibility(View.GONE);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });

        loadAdConfig();
        // asked once the saved ad and its folder are known: the answer comes on another thread
        adPresenter.getAd();

    }

    private void showAdHtml(String curPath, int curSeconds, String curUrl) {
        String imageUrl = curPath;
        int duration = curSeconds;
        String adUrl = curUrl;
        String adHtml = adTemplate.replace("<src>", (CharSequence) imageUrl)
                .replace("<dd>", String.valueOf(duration))
                .replace("<url>", (CharSequence) adUrl.trim());

        this.adHtml.append(adHtml);

        // The whole accumulated adHtml, not just this ad, fills the <ad_data> slot of
        // start_ad.html.
        String adAllHtml = CommonUtilsKt.getFromAssets("start_ad.html").replace("<ad_data>", this.adHtml);
        if (webView != null) {
            // adResult may run off the main thread, so loading is posted to the UI thread. With no
            // web view, nothing loads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadDataWithBaseURL(null, adAllHtml, "text/html", "utf-8", null);
                }
            });

        }

    }

    /**
     * Reads the ad saved by an earlier run: its id, display seconds, local image path and link. An
     * empty path is what adResult treats as no saved ad.
     */
    private void loadAdConfig() {
        adId = preferences.getInt("adId");
        adDuration = preferences.getInt("adSeconds");
        adFilePath = preferences.getString("adPath", "");
        adUrl = preferences.getString("adUrl", "");
    }

    private int getLayoutId() {
        return R.layout.layout_ad;
    }

    private void setupDisplayCutout() {
        // API 28 and up only: lets the window draw into the short-edge cutout and lays it out full
        // screen with the navigation bar hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            int systemUIFlag = getWindow().getDecorView().getSystemUiVisibility();
            systemUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            systemUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            systemUIFlag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            getWindow().getDecorView().setSystemUiVisibility(systemUIFlag);
        }
    }

    /**
     * Expects the data extra as JSON with an action and a data object. native and webview open the
     * matching page in a new task stack through MainService, a missing action or data does
     * nothing, and any other action is only logged.
     */
    private void handlePushMessage() {
        String msg = getIntent().getStringExtra("data");
        JSONObject jsonObj = JSON.parseObject(msg);
        String action = jsonObj.getString("action");
        if (action == null) {
            return;
        }
        JSONObject actionData = jsonObj.getJSONObject("data");
        switch (action) {
            case "native":  // 进入原生页
                if (actionData == null) {
                    return;
                }
                Router.navigateService(MainService.class).startNativeActivityWithNewStack(actionData);
                break;
            case "webview":     // 进入网页页
                if (actionData == null) {
                    return;
                }
                Router.navigateService(MainService.class).startWebActivityWithNewStack(actionData);
                break;
            default:
                SplashModule.instance.e("跳转失败", "action为：" + action);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is removed from its parent before destroy; a web view with no parent is
            // left as it is.
            if (webView.getParent() != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        }
        // A newer instance may have replaced the static reference, so it is cleared only while it
        // still points here.
        if (adActivity == this) {
            adActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void adResult(String code, Object result) {
        // Code "1" is success; any other code, or an empty ad list, goes straight to the main
        // screen. Only the first ad in the list is used.
        if (code.equals("1")) {
            HttpResult.AdListData data = (HttpResult.AdListData) result;
            if (data.getAds() == null || data.getAds().size() == 0) {
                goToMain();
            } else {
                HttpResult.AdListData.AdItem item = (HttpResult.AdListData.AdItem) data.getAds().get(0);
                Log.e("adResult", item.toString());

                imageUrl = item.getImg();
                // The server's values go only to the download; the shown ad uses the saved
                // adDuration and adUrl.
                waitSeconds = item.getWait_second();
                String url = item.getUrl();
                // This local shadows the field, which holds the saved ad's id from loadAdConfig.
                int adId = item.getId();
                File adFile = null;
                String adPath = adFilePath;
                Log.e("adPath", "adPath: " + adPath);
                if (adPath != null && !adPath.isEmpty()) {
                    adFile = new File(adPath);
                }
                // No usable saved file: leave for the main screen at once and download this ad
                // into the cache folder instead of showing it.
                if ((adPath == null || adPath.isEmpty()) || (adFile == null || !adFile.exists())) {
                    goToMain();

                    // 取缓存到本地
                    loadAd(imageUrl, adId, waitSeconds, url);
                } else {

                    showAdHtml("file://" + adFilePath, adDuration, adUrl);
                    // Example: saved id 5 and server id 7 show ad 5 and fetch image 7, and
                    // adCached makes goToMain delete ad 5's file. Equal ids reuse the file with no
                    // download.
                    if (adId != this.adId) {
                        loadAd(imageUrl, adId, waitSeconds, url);
                        adCached = true;
                    }

                }
            }
        } else {
            goToMain();
        }
    }


    /**
     * The folder is made one level deep inside the app files directory, so cacheDirName must
     * already be set by initAdView. The id, seconds and url travel with the image path to the
     * download.
     */
    public void loadAd(String imageUrl, int adId, int waitSeconds, String url) {
        // 存储路径为：files/缓存目录/ad_img+id.jpg
        File myDir = new File(getFilesDir(), cacheDirName);
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        IMPushImageUtils.loadAd(imageUrl, myDir.getPath() + "/ad_img" + adId + ".jpg", this, adId, waitSeconds, url);
    }


    /**
     * May be called off the main thread, so navigation and finish are posted to the main looper.
     * The old ad file is deleted first when a newer one is being fetched.
     */
    void goToMain() {
        if (adCached) {
            File f = new File(adFilePath);
            if (f.exists())
                f.delete();
        }

        Log.e("toIndex", "toIndex:" + reLoginSuccess);
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failed re-login opens the main screen with account_removed set and clears the
                // IM manager's user info.
                if (reLoginSuccess) {
                    Router.navigateActivity("/app/MainActivity", null, null);
                } else {
                    Bundle removed = new Bundle();
                    removed.putBoolean("account_removed", true);
                    Router.navigateActivity("/app/MainActivity", removed, null);
                    TencentIMManager.INSTANCE.clearUserInfo();
                }
                finish();
            }
        });
    }
}
