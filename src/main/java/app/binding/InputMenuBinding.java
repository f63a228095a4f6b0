/*
 * Gives typed access to the views of the input_menu layout: a LinearLayout row with a voice
 * button, a send button, a text field, three image buttons and an inner LinearLayout named
 * container. Both inflate overloads inflate that layout and route the root through bind. bind
 * resolves seven children by ID and builds the holder in one step; if any lookup fails, no holder
 * is made. The holder keeps no other state, so callers wire listeners and toggle visibility
 * through its public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class InputMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnInputVoice;

  @NonNull
  public final Button btnSend;

  /**
   * Found by the generic ID R.id.container, which findViewById matches on the root itself as well
   * as on its descendants.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText edInputText;

  @NonNull
  public final ImageButton ibInputExpress;

  @NonNull
  public final ImageButton ibInputExtend;

  @NonNull
  public final ImageButton ibInputMode;

  public InputMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnInputVoice,
      @NonNull Button btnSend, @NonNull LinearLayout container, @NonNull EditText edInputText,
      @NonNull ImageButton ibInputExpress, @NonNull ImageButton ibInputExtend,
      @NonNull ImageButton ibInputMode) {
    this.rootView = rootView;
    this.btnInputVoice = btnInputVoice;
    this.btnSend = btnSend;
    this.container = container;
    this.edInputText = edInputText;
    this.ibInputExpress = ibInputExpress;
    this.ibInputExtend = ibInputExtend;
    this.ibInputMode = ibInputMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, only shapes the layout parameters. Attachment is
    // done afterwards with addView, so setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.input_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "btnInputVoice";
      Button btnInputVoice = rootView.findViewById(R.id.btn_input_voice);
      if (btnInputVoice == null) {
        break missingId;
      }

      missingId = "btnSend";
      Button btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      missingId = "container";
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "edInputText";
      EditText edInputText = rootView.findViewById(R.id.ed_input_text);
      if (edInputText == null) {
        break missingId;
      }

      missingId = "ibInputExpress";
      ImageButton ibInputExpress = rootView.findViewById(R.id.ib_input_express);
      if (ibInputExpress == null) {
        break missingId;
      }

      missingId = "ibInputExtend";
      ImageButton ibInputExtend = rootView.findViewById(R.id.ib_input_extend);
      if (ibInputExtend == null) {
        break missingId;
      }

      missingId = "ibInputMode";
      ImageButton ibInputMode = rootView.findViewById(R.id.ib_input_mode);
      if (ibInputMode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new InputMenuBinding((LinearLayout) rootView, btnInputVoice, btnSend, container,
          edInputText, ibInputExpress, ibInputExtend, ibInputMode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
