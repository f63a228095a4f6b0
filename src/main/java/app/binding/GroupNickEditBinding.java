/*
 * Binds the dialog_chat_group_nick_edit layout: its LinearLayout root, two Buttons and an EditText
 * become final typed fields. inflate creates the tree and passes it to bind, which looks up
 * cancel, nickNameForThisGroup and sure in that order and builds the binding only if all three are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class GroupNickEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final EditText nickNameForThisGroup;

    @NonNull
    public final Button sure;

    /**
     * Stores the views as given; bind is where their presence is checked.
     */
    public GroupNickEditBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
                                @NonNull EditText nickNameForThisGroup, @NonNull Button sure) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.nickNameForThisGroup = nickNameForThisGroup;
        this.sure = sure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupNickEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupNickEditBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout parameters from parent but is attached only by the addView below,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_chat_group_nick_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupNickEditBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // The first missing view ends the block. For example, if the EditText ID is absent, cancel
        // passes and the exception names nickNameForThisGroup without looking up sure.
        missingId:
        {
            missingId = "cancel";
            Button cancel = (Button) rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            missingId = "nickNameForThisGroup";
            EditText nickNameForThisGroup = (EditText) rootView.findViewById(R.id.nickNameForThisGroup);
            if (nickNameForThisGroup == null) {
                break missingId;
            }

            missingId = "sure";
            Button sure = (Button) rootView.findViewById(R.id.sure);
            if (sure == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all
            // three children are found.
            return new GroupNickEditBinding((LinearLayout) rootView, cancel, nickNameForThisGroup,
                    sure);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
