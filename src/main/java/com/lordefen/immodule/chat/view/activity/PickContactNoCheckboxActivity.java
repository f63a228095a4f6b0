/*
 * Shows the local friend list with a sidebar index and returns the tapped contact as "username"
 * with RESULT_OK. onCreate creates an empty contacts list, starts loadFriends, and then attaches
 * an adapter over that same list. loadFriends fills the list on the main thread and notifies the
 * adapter. Subclasses can override selectContact to change what a tap returns.
 */
package com.lordefen.immodule.chat.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lordefen.basemodule.common.BaseActivity;
import com.lordefen.immodule.ease.widget.EaseSidebar;

import res.R;

import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import android.util.Log;

import app.repository.IMRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

import adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有checkbox的联系人列表
 */
@SuppressLint("Registered")
public class PickContactNoCheckboxActivity extends BaseActivity {

    /**
     * The adapter is given this exact list instance, so loadFriends only clears it and adds to it.
     * Assigning a new list would disconnect it from the adapter.
     */
    private List<UserFriend> contacts;
    protected ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_pick_contact_no_checkbox);
        ListView listView = (ListView) findViewById(R.id.list);
        ((EaseSidebar) findViewById(R.id.sidebar)).setListView(listView);
        contacts = new ArrayList<UserFriend>();
        // 获取设置contactlist
        loadFriends();
        // The friends are delivered through the main-thread scheduler, so the callback that calls
        // adapter.notifyDataSetChanged runs after this assignment and after onCreate returns.
        adapter = new ContactAdapter(this, R.layout.ease_row_contact, contacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectContact(position);
            }

        });

    }

    protected void selectContact(int position) {
        // The value returned is the name that loadFriends copied from getFriendName. It is not the
        // account copied from getFriendID.
        String username = adapter.getItem(position).getName();
        setResult(RESULT_OK, new Intent().putExtra("username", username));
        finish();
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 获取好友list
     */
    private void loadFriends() {
        contacts.clear();
        Log.e("PickContactNoCheckboxActivity", "获取好友列表");
        // firstElement keeps only the first emission of the local contacts, so later changes to
        // the contacts do not refresh this list.
        IMRepository.instance.getLocalContacts().firstElement().observeOn(AndroidSchedulers.mainThread()).subscribe(friends -> {
            for (app.group.model.Friend f : friends) {
                UserFriend contact = new UserFriend();
                contact.setAccount(f.getFriendID());
                contact.setName(f.getFriendName());
                contact.setRemark(f.getAlias());
                contact.setAvatar(f.getFriendAvatar());
                contacts.add(contact);
            }
            adapter.notifyDataSetChanged();
        });
    }
}
