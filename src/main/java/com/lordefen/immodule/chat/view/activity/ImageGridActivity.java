/*
 * Hosts the video list screen: it sets up a title bar whose back button finishes the activity,
 * then places a VideoGridFragment in the video_center container. The fragment is added once, under
 * TAG, so recreating the activity reuses the fragment the manager restored instead of adding a
 * second one.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import resources.R;

import app.chat.video.VideoGridFragment;

/**
 * 视频列表显示的activity
 */

@Route(path = "/chat/ImageGridActivity")
public class ImageGridActivity extends FragmentActivity {

    /**
     * Also serves as the fragment tag used to find an existing grid fragment.
     */
    private static final String TAG = "ImageGridActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_video_grid_layout);

        ((TextView) findViewById(R.id.title_name)).setText(getString(R.string.video_list));
        findViewById(R.id.title_back).setVisibility(View.VISIBLE);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // After a configuration change the fragment manager restores the fragment under this tag,
        // so adding unconditionally would stack two grids.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.video_center, new VideoGridFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
