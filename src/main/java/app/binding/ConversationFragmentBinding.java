/*
 * Holds typed references to the conversation fragment layout: its ConstraintLayout root, a
 * RecyclerView and a nested ConstraintLayout. Either inflate overload inflates the layout and
 * passes the new view to bind. Callers can also call bind directly on a view that already holds
 * this layout. bind looks up each child by ID and returns only a complete binding; if any required
 * view is absent it throws instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final ConstraintLayout slConversation;

  public ConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvConversation, @NonNull ConstraintLayout slConversation) {
    this.rootView = rootView;
    this.rvConversation = rvConversation;
    this.slConversation = slConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent, and the parent only supplies layout params. When attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_conversation_content;
      missingId = "rvConversationContent";
      RecyclerView rvConversation = rootView.findViewById(id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.sl_conversation;
      missingId = "slConversation";
      ConstraintLayout slConversation = rootView.findViewById(id);
      if (slConversation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new ConversationFragmentBinding((ConstraintLayout) rootView, rvConversation,
          slConversation);
    }
    // Reached only through a break, with missingId naming the first absent view. For example, if
    // the RecyclerView is found but sl_conversation is not, the message ends in "slConversation".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
