/*
 * Gives typed, non-null references to the views of the item_chat_live_receive layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up nine child views by ID in
 * a fixed order and builds the binding only when every lookup succeeds. If one is absent, the
 * search stops at it and a NullPointerException names its ID in camel case.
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

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imcomponent.widget.BubbleLayout;

import app.R;

public final class ChatLiveReceiveItemBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to ConstraintLayout; a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout liveContainer;

  @NonNull
  public final IconTextView liveSymbol;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView liveThumb;

  /**
   * Looked up as a plain View, so the element with ID sub may be of any view class.
   */
  @NonNull
  public final View subView;

  @NonNull
  public final TextView liveDesc;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView sendName;

  public ChatLiveReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout liveContainer, @NonNull IconTextView liveSymbol,
      @NonNull ImageView avatar, @NonNull ImageView liveThumb, @NonNull View subView,
      @NonNull TextView liveDesc, @NonNull TextView liveTime, @NonNull TextView liveTitle,
      @NonNull TextView sendName) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.liveSymbol = liveSymbol;
    this.avatar = avatar;
    this.liveThumb = liveThumb;
    this.subView = subView;
    this.liveDesc = liveDesc;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
    this.sendName = sendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLiveReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so its layout width
    // and height attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLiveReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root that bind needs and not
    // the parent; a given parent still supplies the root's layout params. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_live_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLiveReceiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // A break jumps past the return to the throw with the last name set. If tv_chat_live_time is
    // absent, the message ends in tvChatLiveTime, and the tv_chat_live_title and tv_send_name
    // lookups never run.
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

      missingId = "ivChatLiveThumb";
      ImageView liveThumb = (ImageView) rootView.findViewById(R.id.iv_chat_live_thumb);
      if (liveThumb == null) {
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

      missingId = "tvSendName";
      TextView sendName = (TextView) rootView.findViewById(R.id.tv_send_name);
      if (sendName == null) {
        break missingId;
      }

      return new ChatLiveReceiveItemBinding((ConstraintLayout) rootView, liveContainer, liveSymbol,
          avatar, liveThumb, subView, liveDesc, liveTime, liveTitle, sendName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
