package com.lordefen.immodule.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.immodule.chat.view.activity.ContactsListActivity;

import resources.AppResources;

import fragment.ConversationListFragment;

/**
 * Shows the conversation list in the content container and turns the title's back slot into a
 * shortcut to the contacts screen.
 */
public class IMActivity extends MyBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Uses replace rather than add, so the content container ends up holding only this
        // fragment.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(AppResources.ViewIds.content, new ConversationListFragment());
        fm.commit();

        titleBack.setVisibility(View.VISIBLE);
        titleBack.setText(getString(AppResources.StringIds.icon_contact));
        titleName.setText(getString(AppResources.StringIds.yimeng));
        titleAdd.setText(getString(AppResources.StringIds.reuse_add));
        // The back slot opens ContactsListActivity here and does not close this screen.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IMActivity.this, ContactsListActivity.class));
            }
        });

    }

    @Override
    protected int initLayoutId() {
        return AppResources.LayoutIds.activity_im;
    }

}
