/*
 * Binds one sent-URL chat item from R.layout.item_chat_url_send. inflate produces the view tree,
 * and bind fetches ten children by ID, in field order, before casting and wrapping the root
 * ConstraintLayout. The children are a BubbleLayout container, a symbol icon and a type label,
 * avatar, failed and thumbnail images, a sending ProgressBar, a plain View, and title and
 * description texts. Instances hold only final references, so every lookup happens once, inside
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imcomponent.widget.BubbleLayout;

import app.R;

public final class ChatUrlSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout containerUrl;

  @NonNull
  public final IconTextView chatUrlSymbolIcon;

  /**
   * bind casts the view under it_chat_url_type to TextView, so any TextView or subclass placed
   * there passes.
   */
  @NonNull
  public final TextView chatUrlTypeText;

  @NonNull
  public final ImageView chatAvatarImage;

  @NonNull
  public final ImageView chatFailedImage;

  /**
   * Comes from the iv_chat_sending ID but is cast to ProgressBar, so the layout must put a
   * ProgressBar or a subclass of it there.
   */
  @NonNull
  public final ProgressBar chatSendingProgress;

  @NonNull
  public final ImageView chatUrlThumbImage;

  /**
   * Kept as a plain View: bind does no cast for it, so any view type under the sub ID is accepted.
   */
  @NonNull
  public final View subView;

  @NonNull
  public final TextView chatUrlDescText;

  @NonNull
  public final TextView chatUrlTitleText;

  /**
   * Stores the references without checks; it is bind that guarantees they are non-null.
   */
  public ChatUrlSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout containerUrl, @NonNull IconTextView chatUrlSymbolIcon,
      @NonNull TextView chatUrlTypeText, @NonNull ImageView chatAvatarImage,
      @NonNull ImageView chatFailedImage, @NonNull ProgressBar chatSendingProgress,
      @NonNull ImageView chatUrlThumbImage, @NonNull View subView,
      @NonNull TextView chatUrlDescText, @NonNull TextView chatUrlTitleText) {
    this.rootView = rootView;
    this.containerUrl = containerUrl;
    this.chatUrlSymbolIcon = chatUrlSymbolIcon;
    this.chatUrlTypeText = chatUrlTypeText;
    this.chatAvatarImage = chatAvatarImage;
    this.chatFailedImage = chatFailedImage;
    this.chatSendingProgress = chatSendingProgress;
    this.chatUrlThumbImage = chatUrlThumbImage;
    this.subView = subView;
    this.chatUrlDescText = chatUrlDescText;
    this.chatUrlTitleText = chatUrlTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUrlSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUrlSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root points at the inflated item rather than the parent. The
    // addView below does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_url_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUrlSendBinding bind(@NonNull View view) {
    // Each lookup records its view name so a missing one can be reported.
    String missingName;
    // Any break skips the return and lands on the throw, with missingName holding the view looked
    // up last.
    missingId: {
      missingName = "clContainerUrl";
      BubbleLayout containerUrl = (BubbleLayout) view.findViewById(R.id.cl_container_url);
      if (containerUrl == null) {
        break missingId;
      }

      missingName = "itChatUrlSymbol";
      IconTextView chatUrlSymbolIcon = (IconTextView) view.findViewById(R.id.it_chat_url_symbol);
      if (chatUrlSymbolIcon == null) {
        break missingId;
      }

      missingName = "itChatUrlType";
      TextView chatUrlTypeText = (TextView) view.findViewById(R.id.it_chat_url_type);
      if (chatUrlTypeText == null) {
        break missingId;
      }

      missingName = "ivChatAvatar";
      ImageView chatAvatarImage = (ImageView) view.findViewById(R.id.iv_chat_avatar);
      if (chatAvatarImage == null) {
        break missingId;
      }

      missingName = "ivChatFailed";
      ImageView chatFailedImage = (ImageView) view.findViewById(R.id.iv_chat_failed);
      if (chatFailedImage == null) {
        break missingId;
      }

      missingName = "ivChatSending";
      ProgressBar chatSendingProgress = (ProgressBar) view.findViewById(R.id.iv_chat_sending);
      if (chatSendingProgress == null) {
        break missingId;
      }

      missingName = "ivChatUrlThumb";
      ImageView chatUrlThumbImage = (ImageView) view.findViewById(R.id.iv_chat_url_thumb);
      if (chatUrlThumbImage == null) {
        break missingId;
      }

      missingName = "sub";
      View subView = view.findViewById(R.id.sub);
      if (subView == null) {
        break missingId;
      }

      missingName = "tvChatUrlDesc";
      TextView chatUrlDescText = (TextView) view.findViewById(R.id.tv_chat_url_desc);
      if (chatUrlDescText == null) {
        break missingId;
      }

      missingName = "tvChatUrlTitle";
      TextView chatUrlTitleText = (TextView) view.findViewById(R.id.tv_chat_url_title);
      if (chatUrlTitleText == null) {
        break missingId;
      }

      // The root cast comes last; an item layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ChatUrlSendBinding((ConstraintLayout) view, containerUrl, chatUrlSymbolIcon,
          chatUrlTypeText, chatAvatarImage, chatFailedImage, chatSendingProgress, chatUrlThumbImage,
          subView, chatUrlDescText, chatUrlTitleText);
    }
    // Example: a layout that lacks iv_chat_url_thumb stops at the seventh check and reports
    // "ivChatUrlThumb".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
