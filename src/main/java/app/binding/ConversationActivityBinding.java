/*
 * Ties the activity_conversation layout's ConstraintLayout root to two Buttons and a FrameLayout
 * held in final fields. Both inflate overloads produce the tree and hand it to bind, which looks
 * up btn1, btn2 and f_content in that order and constructs the binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ConversationActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final FrameLayout fContent;

    /**
     * Assigns the four views unchanged; presence is enforced by bind, not here.
     */
    public ConversationActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
                                       @NonNull Button btn2, @NonNull FrameLayout fContent) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.fContent = fContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only shapes the root's layout parameters; the addView
        // below attaches the root when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationActivityBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // A null from any lookup breaks to the throw. For example, with btn2 missing, btn1 passes,
        // missingId is btn2, and f_content is never looked up.
        missingId:
        {
            missingId = "btn1";
            Button btn1 = (Button) rootView.findViewById(R.id.btn1);
            if (btn1 == null) {
                break missingId;
            }

            missingId = "btn2";
            Button btn2 = (Button) rootView.findViewById(R.id.btn2);
            if (btn2 == null) {
                break missingId;
            }

            missingId = "fContent";
            FrameLayout fContent = (FrameLayout) rootView.findViewById(R.id.f_content);
            if (fContent == null) {
                break missingId;
            }

            // The root cast comes last, after all three children exist.
            return new ConversationActivityBinding((ConstraintLayout) rootView, btn1, btn2,
                    fContent);
        }
        // The message ends in the field name recorded before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
