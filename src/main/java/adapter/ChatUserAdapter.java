/*
 * Lists chat users by nickname in the platform's simple_list_item_1 row, reusing the rows the
 * ListView hands back.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import bean.ChatUser;

/** One row per chat user, showing the nickname. */
public class ChatUserAdapter extends BaseAdapter {
    private final List<ChatUser> users;
    private final Context context;

    public ChatUserAdapter(List<ChatUser> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public ChatUser getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the text1 view, so only its text is reset.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getNickName());
        return row;
    }
}
