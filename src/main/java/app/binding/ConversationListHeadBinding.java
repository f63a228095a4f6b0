/*
 * Wraps the conversation list header layout. Its binding exposes only the RelativeLayout root,
 * because no child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ConversationListHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ConversationListHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.head_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListHeadBinding bind(@NonNull View rootView) {
    // A null rootView would pass the cast below unchanged and yield a binding with a null root, so
    // it is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConversationListHeadBinding((RelativeLayout) rootView);
  }
}
