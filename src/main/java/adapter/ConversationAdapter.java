/*
 * Binds conversations into item_conversation rows, whatever resource the constructor was given.
 * Each bind fills the name, second line, time and unread badge, then applies the style fields that
 * the list sets through the setters. The setters do not refresh anything, so a change shows on the
 * next bind.
 */
package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.bean.MBCConversation;
import com.lordefen.immodule.ease.widget.EaseConversationList;

import java.util.Date;
import java.util.List;

import app.common.TimeFormatter;
import res.R;

/**
 * Rows of EaseConversationList (item_conversation): name, second line (the list helper's text, else the last
 * message), time and unread count (hidden at 0). Colours and sizes come from the list's attributes; a size of 0
 * keeps the layout's.
 */
public class ConversationAdapter extends ArrayAdapter<MBCConversation> {
    private EaseConversationList.ConversationListHelper cvsListHelper;
    private int primaryColor;
    private int primarySize;
    private int secondaryColor;
    private int secondarySize;
    private int timeColor;
    /**
     * A float, unlike the other sizes, but compared with 0 in the same way.
     */
    private float timeSize;

    public ConversationAdapter(Context context, int resource, List<MBCConversation> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views, so only their contents and styles are reset below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_conversation, parent, false);
        MBCConversation conversation = getItem(position);
        TextView name = row.findViewById(R.id.tv_conversation_name);
        TextView message = row.findViewById(R.id.tv_conversation_last_msg);
        TextView time = row.findViewById(R.id.tv_conversation_time);
        TextView unread = row.findViewById(R.id.tv_unread_count);
        // A null helper, or a null returned by it, falls back to the conversation's last message.
        String secondary = cvsListHelper == null ? null : cvsListHelper.onSetItemSecondaryText(conversation);
        name.setText(conversation.getConversationName());
        message.setText(secondary != null ? secondary : conversation.getLastMessage());
        // A time of 0 shows nothing; any other millisecond value is formatted by TimeFormatter.
        time.setText(conversation.getLastMessageTime() == 0 ? "" : TimeFormatter.INSTANCE.getTimestampString(new Date(conversation.getLastMessageTime())));
        unread.setText(String.valueOf(conversation.getUnreadMessageNumber()));
        unread.setVisibility(conversation.getUnreadMessageNumber() > 0 ? View.VISIBLE : View.GONE);
        // Colours are applied on every bind whatever their value; the sizes below only when
        // nonzero.
        name.setTextColor(primaryColor);
        message.setTextColor(secondaryColor);
        time.setTextColor(timeColor);
        if (primarySize != 0) {
            // Sizes are in pixels, so 42 sets 42 px whatever the screen density.
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
        }
        if (secondarySize != 0) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize);
        }
        if (timeSize != 0) {
            time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
        }
        return row;
    }

    public void setCvsListHelper(EaseConversationList.ConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }
}
