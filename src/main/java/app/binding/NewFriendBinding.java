/*
 * Binds activity_new_friend, a ConstraintLayout screen with a RecyclerView and three TextViews, to
 * final fields. Both inflate overloads create the root, attach it only on request, and pass it to
 * bind. bind resolves the four views in a fixed order and throws a NullPointerException naming the
 * first one missing, so a returned binding always has all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class NewFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNewFriend;

  @NonNull
  public final TextView tvNewFriend;

  @NonNull
  public final TextView tvNewFriendSymbol;

  @NonNull
  public final TextView tvNoNewFriendRequest;

  public NewFriendBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvNewFriend,
      @NonNull TextView tvNewFriend, @NonNull TextView tvNewFriendSymbol,
      @NonNull TextView tvNoNewFriendRequest) {
    this.rootView = rootView;
    this.rvNewFriend = rvNewFriend;
    this.tvNewFriend = tvNewFriend;
    this.tvNewFriendSymbol = tvNewFriendSymbol;
    this.tvNoNewFriendRequest = tvNoNewFriendRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached, and
    // placing getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFriendBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      // Four lookups run in sequence. If rv_new_friend and tv_new_friend exist but
      // tv_new_friend_symbol does not, the block breaks at the third check and the message ends in
      // "tvNewFriendSymbol"; tvNoNewFriendRequest is never looked up.
      missingId = "rvNewFriend";
      RecyclerView rvNewFriend = rootView.findViewById(R.id.rv_new_friend);
      if (rvNewFriend == null) {
        break missingId;
      }

      missingId = "tvNewFriend";
      TextView tvNewFriend = rootView.findViewById(R.id.tv_new_friend);
      if (tvNewFriend == null) {
        break missingId;
      }

      missingId = "tvNewFriendSymbol";
      TextView tvNewFriendSymbol = rootView.findViewById(R.id.tv_new_friend_symbol);
      if (tvNewFriendSymbol == null) {
        break missingId;
      }

      missingId = "tvNoNewFriendRequest";
      TextView tvNoNewFriendRequest = rootView.findViewById(R.id.tv_no_new_friend_request);
      if (tvNoNewFriendRequest == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup has succeeded, so a wrongly
      // typed root yields ClassCastException, not the missing-view message.
      return new NewFriendBinding((ConstraintLayout) rootView, rvNewFriend, tvNewFriend,
          tvNewFriendSymbol, tvNoNewFriendRequest);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
