/*
 * Shows the IM module's conversation list inside a base activity with a title bar. initView puts a
 * new ConversationFragment into the content container, sets the title bar's icon and texts, and
 * wires the back slot to the contacts route.
 */
package com.lordefen.immodule.debug;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import resources.R;

import com.lordefen.imcomponent.view.ConversationFragment;

public class IMActivity extends MyBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Replace, not add, so the container holds one ConversationFragment even when a restored
        // one is already there.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.content, new ConversationFragment());
        fm.commit();

        titleBack.setVisibility(View.VISIBLE);
        titleBack.setText(getString(R.string.icon_contact));
        titleName.setText(getString(R.string.yimeng));
        titleAdd.setText(getString(R.string.reuse_add));
        // The back slot opens the contacts screen (/im/contract) here and does not close this screen.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/im/contract").navigation(IMActivity.this);
            }
        });

    }

    @Override
    protected int initLayoutId() {
        // This layout has to contain R.id.content, the container that initView puts the fragment
        // into.
        return R.layout.activity_im;
    }

}
