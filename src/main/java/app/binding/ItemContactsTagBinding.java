/*
 * Wraps the item_contacts_tag layout, whose only bound view is its LinearLayout root; inflate
 * creates that view, and bind casts and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for item_contacts_tag.xml.
 * This binding only carries the root view.
 */
public final class ItemContactsTagBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemContactsTagBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactsTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactsTagBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // With attachToRoot false the inflater returns the LinearLayout root itself rather than
        // parent, which the cast in bind relies on.
        View root = inflater.inflate(app.R.layout.item_contacts_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactsTagBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast unchanged and be stored in the non-null
        // field, since casting null never throws.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the given view is not a LinearLayout.
        return new ItemContactsTagBinding((LinearLayout) rootView);
    }
}
