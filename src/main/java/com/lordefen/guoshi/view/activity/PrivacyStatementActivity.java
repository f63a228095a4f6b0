/*
 * Shows either the privacy policy or the user agreement as a bundled HTML page, chosen by a string
 * extra on the launching intent. onCreate inflates the layout and then calls initView, which binds
 * the title bar and web view, picks the asset file and title from the extra, and renders the HTML.
 */
package com.lordefen.guoshi.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.CommonUtilsKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.webrouter.js.BridgeWebView;
import com.tencent.smtt.sdk.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webmodule.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Registered with ARouter under this path, so other modules can open it by path instead of by
 * class.
 */
@Route(path = "/web/statement")
public final class PrivacyStatementActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Asset file names passed to CommonUtilsKt.getFromAssets; the privacy file is the default.
     */
    public static final String USER_PROTOCOL_PATH = "user.html";
    public static final String PRIVACY_PROTOCOL_PATH = "privacy.html";

    /**
     * Intent extra key; initView reads the same literal "type" directly rather than through this
     * constant.
     */
    @NotNull
    public static final String EXTRA_PROTOCOL_TYPE = "type";

    @NotNull
    public static final String EXTRA_PROTOCOL_PRIVACY = "privacy";

    /**
     * Only EXTRA_PROTOCOL_PRIVACY is compared in initView, so any value other than "privacy"
     * selects the user agreement.
     */
    @NotNull
    public static final String EXTRA_PROTOCOL_USER = "user";


    public IconTextView titleBack;
    public TextView titleName;
    public BridgeWebView mWebView;


    /**
     * Must run after setContentView: if a view is missing from the layout, findViewById returns
     * null and the Kotlin null check throws.
     */
    public final void initView() {
        View findViewById = findViewById(R.id.title_back);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.title_back)");
        titleBack = (IconTextView) findViewById;

        View findViewById2 = findViewById(R.id.title_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.title_name)");
        titleName = (TextView) findViewById2;

        IconTextView titleBack = this.titleBack;
        if (titleBack == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleBack");
        }
        titleBack.setVisibility(View.VISIBLE);
        View findViewById3 = findViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "findViewById(R.id.webView)");
        this.mWebView = (BridgeWebView) findViewById3;

        // A missing extra falls back to the privacy policy, so launching with no extras shows
        // privacy.html.
        String type = getIntent().getStringExtra("type");
        if (type == null) {
            type = EXTRA_PROTOCOL_PRIVACY;
        }

        String source;
        // Only an exact "privacy" takes this branch; "user", "" or any unknown value falls to the
        // else branch.
        if (Intrinsics.areEqual(type, EXTRA_PROTOCOL_PRIVACY)) {
            TextView titleName2 = titleName;
            if (titleName2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleName");
            }
            titleName2.setText("隐私政策");
            source = CommonUtilsKt.getFromAssets(PRIVACY_PROTOCOL_PATH);
        } else {
            TextView titleName2 = titleName;
            if (titleName2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleName");
            }
            titleName2.setText("用户协议");
            source = CommonUtilsKt.getFromAssets(USER_PROTOCOL_PATH);
        }

        WebView webView2 = mWebView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
        }
        // The HTML is passed as a string with a null base URL, so relative links or images in the
        // asset cannot resolve against the assets folder.
        webView2.loadDataWithBaseURL(null, source, "text/html", "utf-8", null);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_privacy_statement);
        initView();
    }

    /**
     * Holds no members; it only mirrors the static-constant holder shape.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
