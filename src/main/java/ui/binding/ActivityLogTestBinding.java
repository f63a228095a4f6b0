/*
 * View binding for the log test activity layout: inflate builds the view tree and bind wraps it,
 * looking up the RecyclerView and Toolbar by ID and throwing if either is absent. The root
 * ConstraintLayout, the list and the toolbar are then exposed as final fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tools.R;

public final class ActivityLogTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final Toolbar toolbar;

    public ActivityLogTestBinding(@NonNull ConstraintLayout root2, @NonNull RecyclerView rvContent2, @NonNull Toolbar toolbar2) {
        this.root = root2;
        this.rvContent = rvContent2;
        this.toolbar = toolbar2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityLogTestBinding bind(@NonNull View rootView) {
        String missingId;
        // Views are checked in order, so only the first missing one is named; with both absent the
        // error says mRvContent.
        RecyclerView rvContent2 = (RecyclerView) rootView.findViewById(R.id.mRvContent);
        if (rvContent2 != null) {
            Toolbar toolbar2 = (Toolbar) rootView.findViewById(R.id.mToolBar);
            if (toolbar2 != null) {
                // rootView must itself be a ConstraintLayout or the cast throws.
                return new ActivityLogTestBinding((ConstraintLayout) rootView, rvContent2, toolbar2);
            }
            missingId = "mToolBar";
        } else {
            missingId = "mRvContent";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityLogTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets it supply layout params without adding the
        // view; attaching is done below instead.
        View root2 = inflater.inflate(R.layout.activity_log_test, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root2);
        }
        return bind(root2);
    }
}
