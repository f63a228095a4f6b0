/*
 * Pairs the activity_contacts layout's ConstraintLayout root with its ContactIndexView and
 * RecyclerView as typed fields. inflate builds the tree and passes it to bind; bind finds both
 * children by ID and returns the binding, or throws naming whichever was missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.imcomponent.widget.ContactIndexView;

import app.R;

public final class ContactsActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContactIndexView contactIndexView;

    @NonNull
    public final RecyclerView rvContacts;

    /**
     * Keeps the three views as passed; only bind checks that they exist.
     */
    public ContactsActivityBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ContactIndexView contactIndexView,
                                   @NonNull RecyclerView rvContacts) {
        this.rootView = rootView;
        this.contactIndexView = contactIndexView;
        this.rvContacts = rvContacts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters to the root without attaching it; the addView below
        // attaches only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactsActivityBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // contact_index_view is checked before rv_contacts, so if both are absent the exception
        // names contactIndexView.
        missingId:
        {
            missingId = "contactIndexView";
            ContactIndexView contactIndexView = (ContactIndexView) rootView.findViewById(R.id.contact_index_view);
            if (contactIndexView == null) {
                break missingId;
            }

            missingId = "rvContacts";
            RecyclerView rvContacts = (RecyclerView) rootView.findViewById(R.id.rv_contacts);
            if (rvContacts == null) {
                break missingId;
            }

            // The root cast runs after both lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException at this point.
            return new ContactsActivityBinding((ConstraintLayout) rootView, contactIndexView,
                    rvContacts);
        }
        // Reached only by a break from one of the two checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
