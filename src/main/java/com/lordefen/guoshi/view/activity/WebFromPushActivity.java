/*
 * Hosts a WebFragment that shows the page at the url from the starting intent. The intent's title
 * goes into the base activity's title bar, with the back control shown. initView sets the
 * fragment's arguments before attaching it, and adds it only when the content container is empty.
 * Companion.getInstance builds only the bare explicit intent, so callers add the title and url
 * extras.
 */
package com.lordefen.guoshi.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.guoshi.view.fragment.WebFragment;

import cw.R;

import java.util.HashMap;

@Route(path = "/web/WebOpenNewActivity")
public final class WebFromPushActivity extends MyBaseActivity {

    public static final Companion Companion = new Companion();

    private FragmentManager manager;
    private Fragment baseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.web_open_new_activity;
    }

    @Override
    protected void initView() {
        manager = getSupportFragmentManager();

        String title;
        String url;

        Intent i = getIntent();
        title = i.getStringExtra("title");
        url = i.getStringExtra("url");
        baseFragment = new WebFragment();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Bundle data = new Bundle();
        // Arguments are set before the add transaction, so the fragment can read the url once it
        // is attached.
        data.putString("url", url);
        baseFragment.setArguments(data);

        getTitleName().setText(title);
        getTitleBack().setVisibility(View.VISIBLE);


        // After recreation the fragment manager restores the earlier fragment into pub_content.
        // This check stops a second copy stacking on top, and the new baseFragment is then never
        // attached.
        if (manager.findFragmentById(R.id.pub_content) == null) {
            manager.beginTransaction().add(R.id.pub_content, baseFragment).commit();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Maps view ids to the views found so far; it is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);

        // A missing id stores null, which reads back the same as no entry, so that id is searched
        // again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Carries no extras; without title and url, the fragment receives a null url.
         */
        public final Intent getInstance(Activity activity) {
            return new Intent(activity, WebFromPushActivity.class);
        }
    }
}
