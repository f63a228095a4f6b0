/*
 * View binding for the simple HTTP item layout: a CardView root holding seven TextViews in groups
 * for method, status and URL, each with a plain and a Content view, plus a status symbol view.
 * bind looks each one up by ID in that order and throws on the first one missing; inflate builds
 * the tree and then binds it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import tools.R;

public final class ItemHttpSimpleBinding implements ViewBinding {
    /**
     * The CardView that bind receives; bind casts rootView to it.
     */
    @NonNull
    public final CardView root;
    @NonNull
    public final TextView tvMethod;
    @NonNull
    public final TextView tvMethodContent;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStatusContent;
    /**
     * Only the status group has a third view, the symbol.
     */
    @NonNull
    public final TextView tvStatusSymbol;
    @NonNull
    public final TextView tvUrl;
    @NonNull
    public final TextView tvUrlContent;

    /**
     * Arguments follow the field order; the call in bind must pass them identically, since all but
     * the root share the TextView type and a swap would still compile.
     */
    public ItemHttpSimpleBinding(@NonNull CardView root2, @NonNull TextView tvMethod2, @NonNull TextView tvMethodContent2, @NonNull TextView tvStatus2, @NonNull TextView tvStatusContent2, @NonNull TextView tvStatusSymbol2, @NonNull TextView tvUrl2, @NonNull TextView tvUrlContent2) {
        this.root = root2;
        this.tvMethod = tvMethod2;
        this.tvMethodContent = tvMethodContent2;
        this.tvStatus = tvStatus2;
        this.tvStatusContent = tvStatusContent2;
        this.tvStatusSymbol = tvStatusSymbol2;
        this.tvUrl = tvUrl2;
        this.tvUrlContent = tvUrlContent2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemHttpSimpleBinding bind(@NonNull View rootView) {
        String missingId;
        // IDs are checked method, status, then URL, and only the first missing one is named.
        TextView tvMethod2 = (TextView) rootView.findViewById(R.id.mTvMethod);
        if (tvMethod2 != null) {
            TextView tvMethodContent2 = (TextView) rootView.findViewById(R.id.mTvMethodContent);
            if (tvMethodContent2 != null) {
                TextView tvStatus2 = (TextView) rootView.findViewById(R.id.mTvStatus);
                if (tvStatus2 != null) {
                    TextView tvStatusContent2 = (TextView) rootView.findViewById(R.id.mTvStatusContent);
                    if (tvStatusContent2 != null) {
                        TextView tvStatusSymbol2 = (TextView) rootView.findViewById(R.id.mTvStatusSymbol);
                        if (tvStatusSymbol2 != null) {
                            TextView tvUrl2 = (TextView) rootView.findViewById(R.id.mTvUrl);
                            if (tvUrl2 != null) {
                                TextView tvUrlContent2 = (TextView) rootView.findViewById(R.id.mTvUrlContent);
                                if (tvUrlContent2 != null) {
                                    // Reached only with all seven found; rootView must be a
                                    // CardView or the cast throws.
                                    return new ItemHttpSimpleBinding((CardView) rootView, tvMethod2, tvMethodContent2, tvStatus2, tvStatusContent2, tvStatusSymbol2, tvUrl2, tvUrlContent2);
                                }
                                // Error strings here are the resource IDs, such as mTvUrlContent,
                                // not the field names such as tvUrlContent.
                                missingId = "mTvUrlContent";
                            } else {
                                missingId = "mTvUrl";
                            }
                        } else {
                            missingId = "mTvStatusSymbol";
                        }
                    } else {
                        missingId = "mTvStatusContent";
                    }
                } else {
                    missingId = "mTvStatus";
                }
            } else {
                missingId = "mTvMethodContent";
            }
        } else {
            missingId = "mTvMethod";
        }
        // One throw serves every failure, with the recorded ID appended to a fixed message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHttpSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHttpSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so parent only supplies layout params; adding the view is
        // done separately below.
        View root2 = inflater.inflate(R.layout.item_http_simple, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root2);
        }
        // Binding runs after any attach, so a missing view throws even though the view may already
        // be in parent.
        return bind(root2);
    }
}
