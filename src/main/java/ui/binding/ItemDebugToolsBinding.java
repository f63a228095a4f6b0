/*
 * View binding for the debug tools item layout: inflate builds the view tree and bind wraps it,
 * requiring an IconTextView and a TextView under a ConstraintLayout root and throwing if either is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import tools.R;

public final class ItemDebugToolsBinding implements ViewBinding {
    @NonNull
    public final IconTextView itIcon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvName;

    /**
     * Stores the views as given; bind is where they are checked for null.
     */
    public ItemDebugToolsBinding(@NonNull ConstraintLayout root2, @NonNull IconTextView itIcon2, @NonNull TextView tvName2) {
        this.root = root2;
        this.itIcon = itIcon2;
        this.tvName = tvName2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemDebugToolsBinding bind(@NonNull View rootView) {
        String missingId;
        // The icon is checked first, so with both views absent the error names itIcon.
        IconTextView itIcon2 = (IconTextView) rootView.findViewById(R.id.it_icon);
        if (itIcon2 != null) {
            TextView tvName2 = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName2 != null) {
                // The cast requires the layout's top view to be a ConstraintLayout.
                return new ItemDebugToolsBinding((ConstraintLayout) rootView, itIcon2, tvName2);
            }
            missingId = "tvName";
        } else {
            // Error strings here are the field names, not the resource IDs it_icon and tv_name.
            missingId = "itIcon";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDebugToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDebugToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params without adding the
        // view; parent may be null, and attaching is done below.
        View root2 = inflater.inflate(R.layout.item_debug_tools, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
