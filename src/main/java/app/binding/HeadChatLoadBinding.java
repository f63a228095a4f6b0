/*
 * Wraps the chat loading header layout, exposing only its LinearLayout root, since no child views
 * are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class HeadChatLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HeadChatLoadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadChatLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadChatLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.head_chat_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadChatLoadBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because a null would pass the cast and yield a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeadChatLoadBinding((LinearLayout) rootView);
  }
}
