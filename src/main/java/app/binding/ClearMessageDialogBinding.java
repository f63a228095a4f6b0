/*
 * Gives dialog code typed handles on the dialog_clear_message layout: a ConstraintLayout root, two
 * Buttons, a TextView and two plain Views. inflate builds and can attach the tree, then calls
 * bind, which finds each child by ID and either constructs the binding or throws, naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ClearMessageDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    /**
     * Typed only as View, so whatever widget carries ID hor_divide is accepted; the same holds for
     * verDivide.
     */
    @NonNull
    public final View horDivide;

    @NonNull
    public final TextView tvClearMessageTips;

    @NonNull
    public final View verDivide;

    /**
     * Stores the five children and the root without checking them; bind supplies only non-null
     * values.
     */
    public ClearMessageDialogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button btnNegative, @NonNull Button btnPositive,
                                     @NonNull View horDivide, @NonNull TextView tvClearMessageTips,
                                     @NonNull View verDivide) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.horDivide = horDivide;
        this.tvClearMessageTips = tvClearMessageTips;
        this.verDivide = verDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. Attaching is left to the addView below,
        // which runs only when attachToParent is true and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_clear_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearMessageDialogBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run from btnNegative to verDivide. For example, with btn_positive missing, the
        // block breaks at the second check and the message names btnPositive.
        missingId:
        {
            missingId = "btnNegative";
            Button btnNegative = (Button) rootView.findViewById(R.id.btn_negative);
            if (btnNegative == null) {
                break missingId;
            }

            missingId = "btnPositive";
            Button btnPositive = (Button) rootView.findViewById(R.id.btn_positive);
            if (btnPositive == null) {
                break missingId;
            }

            missingId = "horDivide";
            // No cast here, so this lookup can fail only by returning null, never by
            // ClassCastException.
            View horDivide = rootView.findViewById(R.id.hor_divide);
            if (horDivide == null) {
                break missingId;
            }

            missingId = "tvClearMessageTips";
            TextView tvClearMessageTips = (TextView) rootView.findViewById(R.id.tv_clear_message_tips);
            if (tvClearMessageTips == null) {
                break missingId;
            }

            missingId = "verDivide";
            View verDivide = rootView.findViewById(R.id.ver_divide);
            if (verDivide == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast is checked only after all five
            // children are found.
            return new ClearMessageDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
                    horDivide, tvClearMessageTips, verDivide);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
