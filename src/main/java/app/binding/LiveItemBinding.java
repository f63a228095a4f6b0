/*
 * Binds item_live, a LinearLayout row, to five typed views: a check box, an image, and
 * description, room-count and time text. Either inflate overload creates the root and passes it to
 * bind, which resolves the views in a fixed order. It throws a NullPointerException naming the
 * first one absent, so a returned instance holds all five. The fields are final and are set once
 * in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class LiveItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox liveCb;

  @NonNull
  public final TextView liveDesc;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView liveRoomCount;

  @NonNull
  public final TextView liveTime;

  /**
   * The public constructor does no checking of its own; only bind verifies that each view was
   * found before calling it.
   */
  public LiveItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox liveCb,
      @NonNull TextView liveDesc, @NonNull ImageView liveImg, @NonNull TextView liveRoomCount,
      @NonNull TextView liveTime) {
    this.rootView = rootView;
    this.liveCb = liveCb;
    this.liveDesc = liveDesc;
    this.liveImg = liveImg;
    this.liveRoomCount = liveRoomCount;
    this.liveTime = liveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its binding field name.
    String missingId;
    missingId: {
      // Order matters for the error text. With live_cb and live_desc present but live_img missing,
      // the checks stop at the third step and the exception reads "Missing required view with ID:
      // liveImg", even if later views are missing too.
      missingId = "liveCb";
      CheckBox liveCb = rootView.findViewById(R.id.live_cb);
      if (liveCb == null) {
        break missingId;
      }

      missingId = "liveDesc";
      TextView liveDesc = rootView.findViewById(R.id.live_desc);
      if (liveDesc == null) {
        break missingId;
      }

      missingId = "liveImg";
      ImageView liveImg = rootView.findViewById(R.id.live_img);
      if (liveImg == null) {
        break missingId;
      }

      missingId = "liveRoomCount";
      TextView liveRoomCount = rootView.findViewById(R.id.live_room_count);
      if (liveRoomCount == null) {
        break missingId;
      }

      missingId = "liveTime";
      TextView liveTime = rootView.findViewById(R.id.live_time);
      if (liveTime == null) {
        break missingId;
      }

      return new LiveItemBinding((LinearLayout) rootView, liveCb, liveDesc, liveImg, liveRoomCount,
          liveTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
