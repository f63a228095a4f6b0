/*
 * Exposes the avatar, content, time and user-name views of item_search_message through final
 * fields. inflate builds the layout and forwards its root to bind. bind resolves the four children
 * by ID and either constructs the binding or throws a NullPointerException naming the first absent
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SearchMessageItemBinding implements ViewBinding {
  /**
   * Whatever view bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  public SearchMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView userAvatar,
      @NonNull TextView content, @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.content = content;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root; addView then attaches it
    // when requested, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // For example, if tv_message_time is the first missing ID, the content and avatar references
    // are discarded, tvMessageTime is reported, and tv_message_user_name is never searched.
    missingId: {
      missingId = "ivMessageUserAvatar";
      ImageView userAvatar = (ImageView) rootView.findViewById(R.id.iv_message_user_avatar);
      if (userAvatar == null) {
        break missingId;
      }

      missingId = "tvMessageContent";
      TextView content = (TextView) rootView.findViewById(R.id.tv_message_content);
      if (content == null) {
        break missingId;
      }

      missingId = "tvMessageTime";
      TextView time = (TextView) rootView.findViewById(R.id.tv_message_time);
      if (time == null) {
        break missingId;
      }

      missingId = "tvMessageUserName";
      TextView userName = (TextView) rootView.findViewById(R.id.tv_message_user_name);
      if (userName == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so an ID on the root itself would also
      // satisfy a lookup.
      return new SearchMessageItemBinding((ConstraintLayout) rootView, userAvatar, content, time,
          userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
