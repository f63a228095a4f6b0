/*
 * Binds the activity_privacy_statement layout: a RelativeLayout root holding a top-bar view,
 * wrapped in its own TopBarLayoutBinding, and a BridgeWebView. bind checks the required views in
 * order and throws on the first one absent. inflate only creates the view tree and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.webrouter.js.BridgeWebView;

import app.R;
import ui.binding2.TopBarLayoutBinding;

public final class PrivacyStatementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TopBarLayoutBinding privacyTitle;

  @NonNull
  public final BridgeWebView webView;

  public PrivacyStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull TopBarLayoutBinding privacyTitle, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.privacyTitle = privacyTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The view is attached below when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyStatementBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.privacy_title;
      missingName = "privacyTitle";
      View privacyTitle = rootView.findViewById(id);
      if (privacyTitle == null) {
        break missingId;
      }
      // The top bar view is wrapped by its own binding class, and that call runs before the web
      // view lookup.
      TopBarLayoutBinding binding_privacyTitle = TopBarLayoutBinding.bind(privacyTitle);

      id = R.id.webView;
      missingName = "webView";
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new PrivacyStatementBinding((RelativeLayout) rootView, binding_privacyTitle, webView);
    }
    // missingName holds whichever lookup broke out, for example "webView" when the top bar exists
    // but the web view does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
