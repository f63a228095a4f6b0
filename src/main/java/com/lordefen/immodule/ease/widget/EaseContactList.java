/*
 * Compound view that shows contacts in a ListView with an optional letter sidebar. The
 * constructors read styling attributes and inflate the layout. init must be called next: it builds
 * the ContactAdapter from a copy of the list and attaches the sidebar. refresh later posts a
 * message whose handler reloads the adapter from the list passed to init.
 */
package com.lordefen.immodule.ease.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import resources.R;

import adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

public class EaseContactList extends RelativeLayout {
    protected static final String TAG = EaseContactList.class.getSimpleName();

    static final int MSG_REFRESH = 0;

    protected ListView listView;
    protected EaseSidebar sidebar;
    protected Context context;


    protected int primaryTextColor;
    protected int primaryTextSize;
    protected Drawable initialLetterBg;
    protected int initialLetterColor;
    protected boolean showSideBar;

    protected ContactAdapter adapter;

    protected List<UserFriend> contacts;

    /**
     * Runs on the thread that created this view. MSG_REFRESH clears the adapter and refills it
     * from a fresh copy of contacts, so it picks up changes the caller made to that list after
     * init. Before init the adapter is null and the message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_REFRESH: {
                    if (adapter != null){
                        adapter.clear();
                        adapter.addAll(new ArrayList<UserFriend>(contacts));
                        adapter.notifyDataSetChanged();
                    }

                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public EaseContactList(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public EaseContactList(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public EaseContactList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        this.context = context;

        // With attrs null, as from the one-argument constructor, every value falls back to its
        // default: colors and size 0, sidebar shown, no letter background.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EaseContactList);

        primaryTextColor = a.getColor(R.styleable.EaseContactList_ctsListPrimaryTextColor, 0);
        primaryTextSize = a.getDimensionPixelSize(R.styleable.EaseContactList_ctsListPrimaryTextSize, 0);
        showSideBar = a.getBoolean(R.styleable.EaseContactList_ctsListShowSiderBar, true);
        initialLetterBg = a.getDrawable(R.styleable.EaseContactList_ctsListInitialLetterBg);
        initialLetterColor = a.getColor(R.styleable.EaseContactList_ctsListInitialLetterColor, 0);

        a.recycle();

        // Inflating into this layout must come before the lookups below, which find the list and
        // sidebar among its children.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_contact_list, this);
        listView = (ListView) findViewById(R.id.list);
        sidebar = (EaseSidebar) findViewById(R.id.sidebar);
        if(!showSideBar){
            sidebar.setVisibility(View.GONE);
        }
    }

    public void init(List<UserFriend> contacts){
        this.contacts = contacts;
        adapter = new ContactAdapter(context, 0, new ArrayList<>(contacts));
        adapter.setPrimaryColor(primaryTextColor).
                setPrimarySize(primaryTextSize).
                setInitialLetterBg(initialLetterBg).
                setInitialLetterColor(initialLetterColor);
        listView.setAdapter(adapter);

        // The sidebar is wired to the list only when it is shown; a hidden sidebar stays
        // unconnected.
        if(showSideBar) {
            sidebar.setListView(listView);
        }
    }

    /**
     * refresh contact list
     */
    public void refresh() {
        // Going through the handler runs the reload on the handler's thread, even when refresh is
        // called from elsewhere.
        Message msg = handler.obtainMessage(MSG_REFRESH);
        handler.sendMessage(msg);
    }

    public ListView getListView() {
        return listView;
    }
}
