/*
 * Gives typed access to the five child views of the chat_choose_griditem layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and then hand its root to bind. bind
 * looks up each child by id in a fixed order and wraps them in one immutable holder. A missing
 * child stops the lookup at once with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.imcomponent.widget.RecyclingImageView;

import app.R;

public final class ChatChooseGriditemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RecyclingImageView image;

  @NonNull
  public final LinearLayout videoDataArea;

  @NonNull
  public final ImageView videoIcon;

  public ChatChooseGriditemBinding(@NonNull FrameLayout rootView, @NonNull TextView lengthText,
      @NonNull TextView sizeText, @NonNull RecyclingImageView image,
      @NonNull LinearLayout videoDataArea, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.lengthText = lengthText;
    this.sizeText = sizeText;
    this.image = image;
    this.videoDataArea = videoDataArea;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChooseGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so the caller must supply layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChooseGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root rather than the
    // parent, which bind needs. Attaching happens separately below, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_choose_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChooseGriditemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so a break leaves the name of the first
    // absent view for the message below. Views after that one are never searched.
    missingId: {
      id = R.id.chatting_length_iv;
      missingId = "chattingLengthIv";
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.chatting_size_iv;
      missingId = "chattingSizeIv";
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.imageView;
      missingId = "imageView";
      RecyclingImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_data_area;
      missingId = "videoDataArea";
      LinearLayout videoDataArea = rootView.findViewById(id);
      if (videoDataArea == null) {
        break missingId;
      }

      id = R.id.video_icon;
      missingId = "videoIcon";
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new ChatChooseGriditemBinding((FrameLayout) rootView, lengthText, sizeText, image,
          videoDataArea, videoIcon);
    }
    // This line is reached only through a break. For example, if video_data_area is absent, the
    // first four lookups succeed and the message ends with "videoDataArea".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
