/*
 * Binds friends into rows named by their remark when it is non-empty, else by their name, and
 * groups them under an upper-case initial, with '#' for anything outside A–Z. getView shows a
 * row's header only where its letter differs from the row above. The SectionIndexer methods
 * rebuild the letter list from the current items on every call. Both therefore assume the list is
 * already sorted by that letter. Optional colour, size and header styling are set through chained
 * setters before rows bind.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import java.util.ArrayList;
import java.util.List;

import res.R;

/**
 * Contact rows (remark, else name) with the first letter of each name as its section, for the
 * letter bar. Row layout: the one given, else ease_row_contact.
 */
public class ContactAdapter extends ArrayAdapter<UserFriend> implements SectionIndexer {
    private final int layout;
    private int primaryColor;
    private int primarySize;
    private Drawable initialLetterBg;
    private int initialLetterColor;

    public ContactAdapter(Context context, int resource, List<UserFriend> objects) {
        super(context, resource, objects);
        // A resource of 0 picks ease_row_contact; whichever layout is used must hold R.id.name and
        // R.id.header.
        layout = resource == 0 ? R.layout.ease_row_contact : resource;
    }

    /**
     * Each setter returns this for chaining; a value of 0 or null leaves the layout's own style in
     * place.
     */
    public ContactAdapter setPrimaryColor(int color) {
        primaryColor = color;
        return this;
    }

    public ContactAdapter setPrimarySize(int size) {
        primarySize = size;
        return this;
    }

    public ContactAdapter setInitialLetterBg(Drawable bg) {
        initialLetterBg = bg;
        return this;
    }

    public ContactAdapter setInitialLetterColor(int color) {
        initialLetterColor = color;
        return this;
    }

    static String shown(UserFriend f) {
        return f.getRemark() != null && !f.getRemark().isEmpty() ? f.getRemark() : String.valueOf(f.getName());
    }

    static String letter(UserFriend f) {
        String s = shown(f);
        // For example, remark "" with name "bob" gives "B"; a name starting with a digit or a
        // Chinese character gives "#".
        char c = s.isEmpty() ? '#' : Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        UserFriend f = getItem(position);
        TextView name = row.findViewById(R.id.name);
        name.setText(shown(f));
        if (primaryColor != 0) name.setTextColor(primaryColor);
        if (primarySize != 0) name.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
        TextView header = row.findViewById(R.id.header);
        // With rows Ann, Amy, Bob, the header shows above Ann and Bob only.
        boolean first = position == 0 || !letter(getItem(position - 1)).equals(letter(f));
        header.setVisibility(first ? View.VISIBLE : View.GONE);
        header.setText(letter(f));
        if (initialLetterBg != null) header.setBackground(initialLetterBg);
        if (initialLetterColor != 0) header.setTextColor(initialLetterColor);
        return row;
    }

    @Override
    public Object[] getSections() {
        // Letters in order of first appearance, each listed once.
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (!sections.contains(letter(getItem(i)))) sections.add(letter(getItem(i)));
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        Object[] sections = getSections();
        // A section index past the end skips the loop and gives 0, as does a letter that no row
        // has.
        for (int i = 0; section < sections.length && i < getCount(); i++) {
            if (letter(getItem(i)).equals(sections[section])) return i;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Rebuilds the sections on every call, so the cost grows with the length of the list.
        return java.util.Arrays.asList(getSections()).indexOf(letter(getItem(position)));
    }
}
