/*
 * ListView of MBCConversation rows that stays in step with an ObservableArrayList. The
 * constructors read colors and sizes from attributes. init creates a ConversationAdapter over that
 * same list, passes it those styles and the optional helper that supplies each row's second line,
 * and registers a change callback that redraws on any change. The callback is removed when the
 * view leaves the window and re-added when it returns, and refresh offers a manual redraw through
 * a handler.
 */
package com.lordefen.immodule.ease.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListView;

import com.hyphenate.easeui.bean.MBCConversation;

import ease.R;

import util.AppLogger;

import adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {

    protected int primaryTextColor;
    protected int secondaryTextColor;
    protected int timeTextColor;

    protected int primaryTextSize;
    protected int secondaryTextSize;
    protected float timeTextSize;
    protected final int defaultIndex = 0;
    protected Context context;
    protected ConversationAdapter adapter;
    protected List<MBCConversation> conversations = new ArrayList<MBCConversation>();
    protected List<MBCConversation> pendingConversations = null;
    private ConversationListHelper listHelper;
    private ObservableList<MBCConversation> boundList;
    private ObservableList.OnListChangedCallback<ObservableList<MBCConversation>> listCallback;

    /**
     * Message 0 only tells the adapter to redraw; no data is copied here, because the adapter
     * shares the list given to init.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    if (adapter != null) {
                        Log.e("group", "conversation allgroups");
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.EaseConversationList);

        // Each color falls back to a resource color when the attribute is missing; the sizes fall
        // back to 0.
        primaryTextColor = a.getColor(R.styleable.EaseConversationList_cvsListPrimaryTextColor,
                ContextCompat.getColor(context, R.color.list_itease_primary_color));

        secondaryTextColor = a.getColor(R.styleable.EaseConversationList_cvsListSecondaryTextColor,
                ContextCompat.getColor(context, R.color.list_itease_secondary_color));

        timeTextColor = a.getColor(R.styleable.EaseConversationList_cvsListTimeTextColor,
                ContextCompat.getColor(context, R.color.list_itease_secondary_color));

        primaryTextSize = a.getDimensionPixelSize(R.styleable.EaseConversationList_cvsListPrimaryTextSize, 0);

        secondaryTextSize = a.getDimensionPixelSize(R.styleable.EaseConversationList_cvsListSecondaryTextSize, 0);

        // The time size stays a float from getDimension, while the other two sizes are rounded to
        // whole pixels.
        timeTextSize = a.getDimension(R.styleable.EaseConversationList_cvsListTimeTextSize, 0);

        a.recycle();
    }

    public void init(ObservableArrayList<MBCConversation> conversations){
        init(conversations, null);
    }

    public void init(ObservableArrayList<MBCConversation> conversations, ConversationListHelper helper){
        this.conversations = conversations;
        // A null helper keeps whatever helper was set before, for example one from an earlier
        // setConversationListHelper call.
        if(helper != null){
            this.listHelper = helper;
        }
        // The adapter is handed the list itself, not a copy, so changes made to that list are what
        // the rows show once the adapter is notified.
        adapter = new ConversationAdapter(context, 0, conversations);
        adapter.setCvsListHelper(listHelper);
        adapter.setPrimaryColor(primaryTextColor);
        adapter.setPrimarySize(primaryTextSize);
        adapter.setSecondaryColor(secondaryTextColor);
        adapter.setSecondarySize(secondaryTextSize);
        adapter.setTimeColor(timeTextColor);
        adapter.setTimeSize(timeTextSize);

        setAdapter(adapter);

        //数据绑定
        if (boundList != null) {
            // Removes the callback from the list bound by an earlier init, so that list no longer
            // drives this adapter.
            boundList.removeOnListChangedCallback(listCallback);
        }
        // Every kind of change, whatever its range, triggers a full redraw of the adapter.
        listCallback = new ObservableList.OnListChangedCallback<ObservableList<MBCConversation>>() {
            @Override
            public void onChanged(ObservableList<MBCConversation> sender) {
                AppLogger.e("onChanged");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<MBCConversation> sender, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
                AppLogger.e("onItemRangeChanged");
            }

            @Override
            public void onItemRangeInserted(ObservableList<MBCConversation> sender, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
                AppLogger.e("onItemRangeInserted");
            }

            @Override
            public void onItemRangeMoved(ObservableList<MBCConversation> sender, int fromPosition, int toPosition, int itemCount) {
                adapter.notifyDataSetChanged();
                AppLogger.e("onItemRangeMoved");
            }

            @Override
            public void onItemRangeRemoved(ObservableList<MBCConversation> sender, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
                AppLogger.e("onItemRangeRemoved");
            }
        };
        boundList = conversations;
        // Registered at once, so changes are seen even before the view is attached.
        conversations.addOnListChangedCallback(listCallback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // boundList stays null until init, which creates the adapter first, so an uninitialised
        // view does nothing here. The notify catches up on changes made while the view was
        // detached and no callback was registered.
        if (boundList != null) {
            boundList.addOnListChangedCallback(listCallback);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback while the view is off screen keeps the list from calling into this
        // view.
        if (boundList != null) {
            boundList.removeOnListChangedCallback(listCallback);
        }
        super.onDetachedFromWindow();
    }

    public MBCConversation getItem(int position) {
        // Valid only after init; before it, adapter is null.
        return adapter.getItem(position);
    }

    /**
     * refresh conversation list
     */
    public void refresh() {
        // A call made while a redraw is still queued adds no second message, so a burst of refresh
        // calls causes one notify.
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    public void setConversationListHelper(ConversationListHelper helper) {
        listHelper = helper;
        // Before init there is no adapter; the helper is stored and handed to the adapter when
        // init runs.
        if (adapter != null) {
            adapter.setCvsListHelper(helper);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * measures with an at-most height large enough to lay out every item
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a measure spec,
        // whose top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Supplies the second text line for each row from the MBCConversation.
     */
    public interface ConversationListHelper {
        String onSetItemSecondaryText(MBCConversation conversation);
    }
}
