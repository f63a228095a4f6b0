/*
 * Collects the views of activity_single_chat_detail into final fields so screen code can use them
 * directly. inflate builds the tree from the layout and always hands the detached root to bind.
 * bind looks up nine views by ID in the order the fields are declared, including two nested
 * ConstraintLayout containers, a RelativeLayout and a ToggleButton. Only when all nine are found
 * does it call the constructor; otherwise a NullPointerException reports the camel-cased ID where
 * the search stopped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SingleChatDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested containers are separate from rootView even though both are ConstraintLayout; the
   * avatarContainer and stickContainer lookups fail with ClassCastException if those elements are
   * of another type.
   */
  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ConstraintLayout stickContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView createGroupIcon;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Found under ID tb_stick and cast to ToggleButton; the error message would report tbStick, not
   * stickToggle.
   */
  @NonNull
  public final ToggleButton stickToggle;

  @NonNull
  public final TextView clearMessageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView searchMessageText;

  /**
   * Keeps each argument as passed; no null or type check is made here, so these guarantees come
   * from bind.
   */
  public SingleChatDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull ConstraintLayout stickContainer,
      @NonNull ImageView avatar, @NonNull ImageView createGroupIcon,
      @NonNull RelativeLayout searchContainer, @NonNull ToggleButton stickToggle,
      @NonNull TextView clearMessageText, @NonNull TextView nameText,
      @NonNull TextView searchMessageText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.stickContainer = stickContainer;
    this.avatar = avatar;
    this.createGroupIcon = createGroupIcon;
    this.searchContainer = searchContainer;
    this.stickToggle = stickToggle;
    this.clearMessageText = clearMessageText;
    this.nameText = nameText;
    this.searchMessageText = searchMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChatDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChatDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts to
    // ConstraintLayout; attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChatDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Every lookup sets missingId before searching, so a break always carries the ID that failed.
    // With only tv_name absent, the message ends in tvName after seven earlier lookups succeed.
    missingId: {
      missingId = "clAvatarContainer";
      ConstraintLayout avatarContainer = (ConstraintLayout) rootView.findViewById(R.id.cl_avatar_container);
      if (avatarContainer == null) {
        break missingId;
      }

      missingId = "clStickContainer";
      ConstraintLayout stickContainer = (ConstraintLayout) rootView.findViewById(R.id.cl_stick_container);
      if (stickContainer == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView avatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "ivCreateGroup";
      ImageView createGroupIcon = (ImageView) rootView.findViewById(R.id.iv_create_group);
      if (createGroupIcon == null) {
        break missingId;
      }

      missingId = "rlSearchContainer";
      RelativeLayout searchContainer = (RelativeLayout) rootView.findViewById(R.id.rl_search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingId = "tbStick";
      ToggleButton stickToggle = (ToggleButton) rootView.findViewById(R.id.tb_stick);
      if (stickToggle == null) {
        break missingId;
      }

      missingId = "tvClearMessage";
      TextView clearMessageText = (TextView) rootView.findViewById(R.id.tv_clear_message);
      if (clearMessageText == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView nameText = (TextView) rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      missingId = "tvSearchMessage";
      TextView searchMessageText = (TextView) rootView.findViewById(R.id.tv_search_message);
      if (searchMessageText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast here is the last
      // check.
      return new SingleChatDetailActivityBinding((ConstraintLayout) rootView, avatarContainer,
          stickContainer, avatar, createGroupIcon, searchContainer, stickToggle, clearMessageText,
          nameText, searchMessageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
