/*
 * Binds header_contacts, a LinearLayout root holding two ContactItemView rows, into final fields.
 * Inflation goes through bind, which resolves contacts_groups and then contacts_new_friend under
 * the root. It throws a NullPointerException naming the first one not found, so construction
 * either yields both views or fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.imcomponent.widget.ContactItemView;

import app.R;

public final class HeaderContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContactItemView contactsGroups;

  @NonNull
  public final ContactItemView contactsNewFriend;

  public HeaderContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ContactItemView contactsGroups, @NonNull ContactItemView contactsNewFriend) {
    this.rootView = rootView;
    this.contactsGroups = contactsGroups;
    this.contactsNewFriend = contactsNewFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContactsBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      // missingId is assigned before each lookup, so a break carries the name of the view that
      // just failed. For example, if contacts_groups exists but contacts_new_friend does not, the
      // message ends in "contactsNewFriend".
      missingId = "contactsGroups";
      ContactItemView contactsGroups = rootView.findViewById(R.id.contacts_groups);
      if (contactsGroups == null) {
        break missingId;
      }

      missingId = "contactsNewFriend";
      ContactItemView contactsNewFriend = rootView.findViewById(R.id.contacts_new_friend);
      if (contactsNewFriend == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at run time, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new HeaderContactsBinding((LinearLayout) rootView, contactsGroups, contactsNewFriend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
