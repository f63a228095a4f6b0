/*
 * Lists every message of a one-to-one Tencent IM conversation with the account in the "account"
 * extra and filters them as the user types. initViews opens the conversation, binds an adapter
 * over a list shared with the fetch callback, asks for up to Integer.MAX_VALUE messages, and
 * appends them on success. Each text change passes the query to the adapter's filter.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import resources.R;

import adapters.MessageSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageSearchActivity extends AppCompatActivity {
    private List<TIMMessage> messages;
    private EditText searchEdit;
    private ListView listView;
    private MessageSearchAdapter adapter;

    /**
     * The returned intent has no "account" extra; the caller must add it, because getUserName
     * reads it to pick the conversation.
     */
    public static Intent newInstance(Activity context) {
        return new Intent(context, MessageSearchActivity.class);
    }

    public String getUserName() {
        return getIntent().getStringExtra("account");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_search_message_layout);
        initViews();
    }

    protected void initViews() {
        searchEdit = (EditText) findViewById(R.id.searchEd);
        listView = (ListView) findViewById(R.id.listView);

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, getUserName());


        Toast.makeText(this, "获取会话所有消息", Toast.LENGTH_SHORT).show();

        // The list is created before the adapter so the adapter and onSuccess share it; onSuccess
        // appends and then notifies.
        messages = new ArrayList<>();
        adapter = new MessageSearchAdapter(this, 0, messages);
        listView.setAdapter(adapter);
        // Requests up to Integer.MAX_VALUE messages with a null starting message; onError does
        // nothing, so the list stays empty.
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                messages.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke with the whole current query.
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void execute(View view) {
        // Only the view with id back does anything here: it closes the screen.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
