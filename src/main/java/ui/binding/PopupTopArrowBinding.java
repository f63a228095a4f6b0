/*
 * Binds the layout popuw_content_top_arrow_layout, a FrameLayout root holding a ScrollListView and
 * an ImageView. inflate creates the tree and bind finds both children by id, throwing a
 * NullPointerException that names the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonsdk.widget.ScrollListView;

import mainmodule.R;

public final class PopupTopArrowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ScrollListView popListView;

    @NonNull
    public final ImageView upArrow;

    public PopupTopArrowBinding(@NonNull FrameLayout rootLayout, @NonNull ScrollListView popListView, @NonNull ImageView upArrow) {
        this.rootLayout = rootLayout;
        this.popListView = popListView;
        this.upArrow = upArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopupTopArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTopArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated FrameLayout itself is returned. Passing a
        // parent only shapes its layout params, and a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.popuw_content_top_arrow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupTopArrowBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        missingId: {
            missingId = "popListView";
            // pop_list_view is checked before up_arrow, so when both are absent the message names
            // "popListView".
            ScrollListView popListView = rootView.findViewById(R.id.pop_list_view);
            if (popListView == null) {
                break missingId;
            }

            missingId = "upArrow";
            ImageView upArrow = rootView.findViewById(R.id.up_arrow);
            if (upArrow == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a FrameLayout; any other class throws
            // a ClassCastException.
            return new PopupTopArrowBinding((FrameLayout) rootView, popListView, upArrow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
