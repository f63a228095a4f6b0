/*
 * Binds UserFriend items into label member tiles; each item's own type picks the tile. Type 0 is a
 * friend, 2 is the add tile, and any other value is the delete tile. Views are recycled, so every
 * branch resets what the others set: badge, text, image and click listener. setType,
 * setInDeleteMode and the listeners are read only at bind time, so they take effect for views
 * bound afterwards, e.g. after notifyDataSetChanged.
 */
package labeladapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import java.util.List;

import res.R;

/**
 * The member tiles of a contact label: a friend (type 0) shows avatar and name, with a delete badge
 * in delete mode; the add (type 2) and delete (type 1) tiles call their click listeners.
 */
public class ContactMemberAdapter extends ArrayAdapter<UserFriend> {
    private final int layout;
    private View.OnClickListener addClickListener;
    private View.OnClickListener minusClickListener;
    private boolean inDeleteMode;
    /**
     * The adapter-wide mode, separate from each member's own type.
     */
    private int type;

    public ContactMemberAdapter(Context context, int layout, List<UserFriend> members) {
        super(context, layout, members);
        this.layout = layout;
    }

    public void setAddClickListener(View.OnClickListener listener) {
        addClickListener = listener;
    }

    public void setMinusClickListener(View.OnClickListener listener) {
        minusClickListener = listener;
    }

    public void setInDeleteMode(boolean inDeleteMode) {
        this.inDeleteMode = inDeleteMode;
    }

    /** 1: label members, named by the user's remark where there is one. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        UserFriend member = getItem(position);
        ImageView avatar = view.findViewById(R.id.iv_avatar);
        TextView name = view.findViewById(R.id.tv_name);
        View badge = view.findViewById(R.id.badge_delete);
        // The badge shows only on friend tiles while in delete mode, and is hidden on every other
        // tile.
        badge.setVisibility(member.getType() == 0 && inDeleteMode ? View.VISIBLE : View.GONE);
        if (member.getType() == 0) {
            // With mode 1 and remark "Bob", the tile shows "Bob"; with an empty remark it falls
            // back to the name.
            name.setText(type == 1 && !TextUtils.isEmpty(member.getRemark()) ? member.getRemark() : member.getName());
            Glide.with(getContext()).load(member.getAvatar()).placeholder(R.drawable.default_avatar).into(avatar);
            // Clears a listener left by a recycled add or delete tile, so friend tiles do nothing
            // when clicked.
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            name.setText("");
            // Cancels any pending avatar load, so a late friend image cannot overwrite the icon in
            // a recycled view.
            Glide.with(getContext()).clear(avatar);
            // Type 2 gets the add icon and listener; any other non-zero type gets the delete ones.
            avatar.setImageResource(member.getType() == 2 ? R.drawable.label_member_add : R.drawable.label_member_minus);
            view.setOnClickListener(member.getType() == 2 ? addClickListener : minusClickListener);
        }
        return view;
    }
}
