/*
 * Lists the recorded HTTP requests held by RequestManager and opens HttpContentActivity for the
 * one that is tapped. onCreate hands the request collection to a RequestListAdapter on a vertical
 * RecyclerView. It registers a click listener that passes the tapped position as the "position"
 * extra. It then sets up the toolbar and status bar the same way as the detail screen.
 */
package com.lordefen.mainmodule.main.view.logtest;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.config.R;

import app.net.HttpRequestRecord;
import app.net.RequestManager;

import ui.binding.ActivityLogTestBinding;
import com.lordefen.mainmodule.main.adapter.RequestListAdapter;

import recyclerview.BaseRecyclerViewAdapter;
import recyclerview.OnItemClickListener;

/**
 * ARouter route path under which this screen can be opened by path.
 */
@Route(path = "/main/log")
public final class LogTestActivity extends AppCompatActivity {

    private ActivityLogTestBinding mBinding;

    /**
     * Same white back-arrow tint as the detail screen; it only takes effect after
     * setSupportActionBar has run.
     */
    private void setToolbarCustomTheme() {
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.common_white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLogTestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        BaseRecyclerViewAdapter<HttpRequestRecord> adapter = new RequestListAdapter(this);
        // HttpContentActivity reads the record back by indexing this same collection with the
        // clicked position.
        adapter.setData(RequestManager.INSTANCE.getRequests());
        mBinding.rvContent.setAdapter(adapter);
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItemClickListener(new OnItemClickListener<HttpRequestRecord>() {
            @Override public void onClick(int position, HttpRequestRecord data) {
                Intent intent = new Intent(LogTestActivity.this, HttpContentActivity.class);
                // Only the position is sent, not the record; the detail screen reads it under the
                // same "position" key.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        setSupportActionBar(mBinding.toolbar);
        // Throws NullPointerException if setSupportActionBar left no action bar.
        if (getSupportActionBar() == null) throw new NullPointerException();
        getSupportActionBar().setHomeButtonEnabled(true);
        if (getSupportActionBar() == null) throw new NullPointerException();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarCustomTheme();
        mBinding.toolbar.setNavigationOnClickListener((v) -> finish());
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.common_black));
    }



}
