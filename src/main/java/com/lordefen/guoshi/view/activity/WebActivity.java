/*
 * Hosts a WebFragment beneath a simple title bar, configured entirely from intent extras: the page
 * URL, the title text and an optional flag that hides the bar. onCreate sets the layout, then
 * initView binds the title views, hands the URL to a new WebFragment through its arguments bundle
 * and places it into the content container. The back button finishes the activity.
 * onActivityResult forwards two specific result codes to this activity's caller and closes it.
 */
package com.lordefen.guoshi.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.guoshi.view.fragment.WebFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webmodule.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Registered with ARouter so callers can open it by path.
 */
@Route(path = "/web/activity")
public final class WebActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * These extra keys are non-final statics, so any code that reassigns them changes the key
     * initView reads for every later launch.
     */
    @NotNull
    public static String URL = "url";
    @NotNull
    public static String TITLE_NAME = "titleName";

    public TextView titleName;
    public IconTextView titleBack;
    public WebFragment webFragment;
    public FragmentManager manager;

    public final void initView() {
        View findViewById = findViewById(R.id.title_back);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.title_back)");
        titleBack = (IconTextView) findViewById;

        View findViewById2 = findViewById(R.id.title_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.title_name)");
        titleName = (TextView) findViewById2;

        // Either extra may be absent; a null URL is passed on to the fragment unchanged.
        String url = getIntent().getStringExtra(URL);
        String titleNameStr = getIntent().getStringExtra(TITLE_NAME);

        // Defaults to 1, so the title bar is hidden only when the caller passes exactly 0.
        int showAppTitle = getIntent().getIntExtra("showAppTitle", 1);
        if (showAppTitle == 0) findViewById(R.id.title_container).setVisibility(View.GONE);

        //创建WebFragment
        manager = getSupportFragmentManager();
        // The transaction is opened here but committed only at the end of initView, after the
        // fragment and title are set up.
        FragmentTransaction beginTransaction = manager.beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // WebFragment reads the URL from the literal key "url", not from the mutable URL field.
        bundle.putString("url", url);
        webFragment.setArguments(bundle);

        TextView titleName2 = titleName;
        if (titleName2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleName");
        }
        titleName2.setText(titleNameStr);

        TextView titleBack2 = titleBack;
        if (titleBack2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleBack");
        }
        titleBack2.setVisibility(View.VISIBLE);
        TextView titleBack3 = titleBack;
        if (titleBack3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleBack");
        }
        // The back button just closes the activity and sets no result, so the caller sees the
        // default canceled result.
        titleBack3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // replace removes whatever is in R.id.content, and commit schedules the change
        // asynchronously rather than running it immediately.
        beginTransaction.replace(R.id.content, webFragment).commit();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_all_activity);
        initView();
    }

    /**
     * 处理回调
     */
    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        // The second argument is the result code from the child activity. For example, 1001 is
        // re-sent to this activity's caller as 1001 and this screen closes. Any other code,
        // including RESULT_OK (-1), leaves this activity open.
        super.onActivityResult(i, i1, intent);
        switch (i1) {
        case 1001:
            setResult(1001);
            finish();
            break;
        case 1002:
            setResult(1002);
            finish();
            break;
        }
    }

    /**
     * Its getters read the current static values, so a changed key is visible through them as
     * well.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final String getURL() {
            return WebActivity.URL;
        }

        @NotNull
        public final String getTITLE_NAME() {
            return WebActivity.TITLE_NAME;
        }
    }

    static {
        // Sets the same values as the field initializers; these are the values in effect before
        // any code reassigns them.
        URL = "url";
        TITLE_NAME = "titleName";
    }
}
