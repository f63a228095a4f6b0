package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imsdk.model.compatible_bean.SystemMessages;
import app.common.StringUtilsKt;
import imcomponent.R;
import app.navigation2.Router;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter{
    public Context context;
    public List<SystemMessages> messages;

    public SystemMessageAdapter(Context context, List<SystemMessages> messages){
        this.context = context;
        this.messages = messages;
        Log.e("aaa", "count = " + getCount());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SystemMessageViewHolder viewHolder;
        // Rows are reused: a view is inflated only when none is passed in, and its holder is kept
        // in the view tag.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_system_msg, null);
            viewHolder = new SystemMessageViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (SystemMessageViewHolder)view.getTag();
        }

        final SystemMessages message = messages.get(i);
        viewHolder.iconView.setText(StringUtilsKt.toUnicode(message.getIcon()));
        // Color.parseColor expects a string such as "#RRGGBB"; an empty color leaves the current
        // background unchanged.
        if (!TextUtils.isEmpty(message.getColor())){
            viewHolder.iconView.setBackgroundColor(Color.parseColor(message.getColor()));
        }
        viewHolder.titleView.setText(message.getTitle());

        // TextUtils.isEmpty covers both null and "", so a missing count hides the badge and shows
        // the no-new-messages text.
        if (!TextUtils.isEmpty(message.getNum())){
            // Counts above 99 are capped: a count of 150 shows "99" in the badge and "99+" before
            // the new-messages text in the hint. A non-empty count must be a decimal integer, or
            // parseInt throws.
            if (Integer.parseInt(message.getNum()) > 99){
                viewHolder.unreadView.setText("99");
                viewHolder.hintView.setText("99+" + context.getString(R.string.im_text_some_new_messages));
            }else{
                viewHolder.unreadView.setText(message.getNum());
                String hint = message.getNum() + context.getString(R.string.im_text_some_new_messages);
                viewHolder.hintView.setText(hint);
            }
            viewHolder.unreadView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.unreadView.setVisibility(View.GONE);
            viewHolder.hintView.setText(context.getString(R.string.im_text_no_new_messages));
        }

        // The listener is set again on every bind so that a recycled row opens the message it now
        // shows, not an earlier one.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", message.getUrl());
                bundle.putString("titleName",message.getTitle());
                bundle.putInt("showAppTitle",1);
                Router.navigateActivity("/web/activity",bundle,null);
            }
        });

        return view;
    }

    public class SystemMessageViewHolder{
        public IconTextView iconView;
        public TextView unreadView;
        public TextView titleView;
        public TextView hintView;
        public RelativeLayout container;

        public SystemMessageViewHolder(View view){
            iconView = (IconTextView)view.findViewById(R.id.icon_sys);
            unreadView = (TextView)view.findViewById(R.id.unread_sys_number);
            titleView = (TextView)view.findViewById(R.id.tv_sys);
            hintView = (TextView)view.findViewById(R.id.tv_sys_hint);
            container = (RelativeLayout)view.findViewById(R.id.rl_sys);
        }
    }
}
