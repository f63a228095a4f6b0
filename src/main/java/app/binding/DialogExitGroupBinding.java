/*
 * Wraps the dialog_exit_group layout in a typed holder for its cancel button, confirm button and
 * tips TextView, alongside the ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves each child by id and fails with NullPointerException on the first one missing.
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

/**
 * ViewBinding for dialog_exit_group.xml.
 */
public final class DialogExitGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /** id: btn_cancel */
    @NonNull
    public final Button cancelButton;

    /** id: btn_confirm */
    @NonNull
    public final Button confirmButton;

    /** id: tv_exit_tips */
    @NonNull
    public final TextView tipsText;

    /**
     * Stores references only; validation is bind's job, so constructing an instance directly skips
     * the missing-view checks.
     */
    public DialogExitGroupBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Button cancelButton,
                                  @NonNull Button confirmButton,
                                  @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, which bind
        // needs; parent still supplies layout parameters when it is non-null.
        View root = inflater.inflate(app.R.layout.dialog_exit_group, parent, false);
        // addView is called on parent, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitGroupBinding bind(@NonNull View rootView) {
        int id;

        // Checks run cancel, confirm, tips in that order; the first absent id ends binding, so
        // views after it are not checked or reported.
        id = app.R.id.btn_cancel;
        Button cancelButton = rootView.findViewById(id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: btnCancel");
        }

        id = app.R.id.btn_confirm;
        Button confirmButton = rootView.findViewById(id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: btnConfirm");
        }

        id = app.R.id.tv_exit_tips;
        TextView tipsText = rootView.findViewById(id);
        if (tipsText == null) {
            throw new NullPointerException("Missing required view with ID: tvExitTips");
        }

        // The root cast throws ClassCastException if the layout's top-level view is not a
        // ConstraintLayout.
        return new DialogExitGroupBinding(
                (ConstraintLayout) rootView,
                cancelButton,
                confirmButton,
                tipsText
        );
    }
}
