/*
 * Binds the web_fragment layout: a LinearLayout root holding a ProgressBar, an included timeout
 * view wrapped as WebTimeOutBinding, and a BridgeWebView. inflate creates the tree and passes it
 * to bind. bind looks the three views up in that fixed order and throws naming the first absent
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.webrouter.js.BridgeWebView;

import app.R;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebTimeOutBinding webTimeOut;

  @NonNull
  public final BridgeWebView webView;

  public WebFragmentBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebTimeOutBinding webTimeOut, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webTimeOut = webTimeOut;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_time_out;
      missingName = "webTimeOut";
      View webTimeOut = rootView.findViewById(id);
      if (webTimeOut == null) {
        break missingId;
      }
      // The timeout view is wrapped by WebTimeOutBinding.bind, which casts it to LinearLayout, so
      // the included layout's root must be one.
      WebTimeOutBinding binding_webTimeOut = WebTimeOutBinding.bind(webTimeOut);

      id = R.id.webView;
      missingName = "webView";
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebFragmentBinding((LinearLayout) rootView, progressBar, binding_webTimeOut,
          webView);
    }
    // Example: with the progress bar present but web_time_out absent, missingName is "webTimeOut"
    // and the web view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
