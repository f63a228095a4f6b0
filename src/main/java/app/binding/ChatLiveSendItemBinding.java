/*
 * Binds the item_chat_live_send layout to typed fields so callers reach its views without their
 * own lookups. inflate creates the view tree and delegates to bind. bind searches for ten child
 * views by ID, one after another, and constructs the binding only if none is missing; otherwise it
 * throws a NullPointerException that names the first absent ID. The constructor only stores what
 * it is given, so bind is where the non-null guarantee on every field comes from.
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

public final class ChatLiveSendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout liveContainer;

  @NonNull
  public final IconTextView liveSymbol;

  @NonNull
  public final ImageView avatar;

  /**
   * Found under ID iv_chat_failed; a missing view is reported as ivChatFailed, the camel-cased
   * resource ID, not this field's name.
   */
  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final ImageView liveThumb;

  /**
   * A ProgressBar found under ID iv_chat_sending; the element must be a ProgressBar or subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final View subView;

  @NonNull
  public final TextView liveDesc;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  public ChatLiveSendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout liveContainer, @NonNull IconTextView liveSymbol,
      @NonNull ImageView avatar, @NonNull ImageView failedIcon, @NonNull ImageView liveThumb,
      @NonNull ProgressBar sendingProgress, @NonNull View subView, @NonNull TextView liveDesc,
      @NonNull TextView liveTime, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.liveSymbol = liveSymbol;
    this.avatar = avatar;
    this.failedIcon = failedIcon;
    this.liveThumb = liveThumb;
    this.sendingProgress = sendingProgress;
    this.subView = subView;
    this.liveDesc = liveDesc;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLiveSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLiveSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag, because attaching through the
    // inflater would return the parent instead of the layout root that bind casts to
    // ConstraintLayout; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_chat_live_send, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLiveSendItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Lookups run in the order below and stop at the first failure. With both iv_chat_failed and
    // iv_chat_sending absent, only ivChatFailed is reported because it is checked first.
    missingId: {
      missingId = "clChatLiveContainer";
      BubbleLayout liveContainer = (BubbleLayout) rootView.findViewById(R.id.cl_chat_live_container);
      if (liveContainer == null) {
        break missingId;
      }

      missingId = "itChatLiveSymbol";
      IconTextView liveSymbol = (IconTextView) rootView.findViewById(R.id.it_chat_live_symbol);
      if (liveSymbol == null) {
        break missingId;
      }

      missingId = "ivChatAvatar";
      ImageView avatar = (ImageView) rootView.findViewById(R.id.iv_chat_avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "ivChatFailed";
      ImageView failedIcon = (ImageView) rootView.findViewById(R.id.iv_chat_failed);
      if (failedIcon == null) {
        break missingId;
      }

      missingId = "ivChatLiveThumb";
      ImageView liveThumb = (ImageView) rootView.findViewById(R.id.iv_chat_live_thumb);
      if (liveThumb == null) {
        break missingId;
      }

      missingId = "ivChatSending";
      ProgressBar sendingProgress = (ProgressBar) rootView.findViewById(R.id.iv_chat_sending);
      if (sendingProgress == null) {
        break missingId;
      }

      missingId = "sub";
      View subView = rootView.findViewById(R.id.sub);
      if (subView == null) {
        break missingId;
      }

      missingId = "tvChatLiveDesc";
      TextView liveDesc = (TextView) rootView.findViewById(R.id.tv_chat_live_desc);
      if (liveDesc == null) {
        break missingId;
      }

      missingId = "tvChatLiveTime";
      TextView liveTime = (TextView) rootView.findViewById(R.id.tv_chat_live_time);
      if (liveTime == null) {
        break missingId;
      }

      missingId = "tvChatLiveTitle";
      TextView liveTitle = (TextView) rootView.findViewById(R.id.tv_chat_live_title);
      if (liveTitle == null) {
        break missingId;
      }

      return new ChatLiveSendItemBinding((ConstraintLayout) rootView, liveContainer, liveSymbol,
          avatar, failedIcon, liveThumb, sendingProgress, subView, liveDesc, liveTime, liveTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
