/*
 * Binds header_groups, a LinearLayout root with one ContactItemView found by the
 * contacts_new_friend id, the same id and field name that HeaderContactsBinding uses. Both inflate
 * overloads end in bind, which either returns a complete binding or throws a NullPointerException
 * naming contactsNewFriend.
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

public final class HeaderGroupsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContactItemView contactsNewFriend;

  public HeaderGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull ContactItemView contactsNewFriend) {
    this.rootView = rootView;
    this.contactsNewFriend = contactsNewFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which is the same view inflate added to
    // the parent, if it added one.
    return rootView;
  }

  @NonNull
  public static HeaderGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and addView attaches afterwards, so
    // calling with attachToParent true and a null parent fails at that call.
    View root = inflater.inflate(R.layout.header_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGroupsBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      missingId = "contactsNewFriend";
      ContactItemView contactsNewFriend = rootView.findViewById(R.id.contacts_new_friend);
      if (contactsNewFriend == null) {
        break missingId;
      }

      return new HeaderGroupsBinding((LinearLayout) rootView, contactsNewFriend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
