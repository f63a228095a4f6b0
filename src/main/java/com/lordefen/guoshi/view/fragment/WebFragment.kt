/*
 * Hosts a bridge-enabled WebView that loads the "url" argument with access-token, auth-token and
 * appid headers. It shows a progress bar until loading reaches 100, and a timeout view instead of
 * loading when the argument is missing or empty. Two page handlers are registered. "back" closes
 * the host through the listener given to setHideDialogListener, or by finishing the activity.
 * "openNew" starts WebViewActivity with the page's title, url and removeHeader, and also finishes
 * this activity when replace is set. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lordefen.guoshi.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.safeToJSON
import app.net.TokenStore
import app.ui.binding.WebFragmentBinding
import bridge.MessageHandler
import callbacks.HideDialogListener
import callbacks.IFragment
import com.lordefen.guoshi.bean.OpenNewBean
import com.lordefen.guoshi.view.activity.WebViewActivity
import com.lordefen.webrouter.js.CallBackFunction
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import web.router.WebRoutes

/**
 * A web page with the bridge, for the simple web screens (/web/activity, /web/openNew) and dialogs.
 * Route /web/fragment (the main screen's web tabs, the live goods sheet). The argument "url" is loaded with the login headers. The page can close its host ("back": the
 * dialog's listener, else the activity) and open pages in the full web container ("openNew").
 */
@Route(path = WebRoutes.FRAGMENT_PATH)
class WebFragment : Fragment(), IFragment {

    /**
     * Null outside the view's lifetime; cleared in onDestroyView so the destroyed WebView is not
     * kept.
     */
    private var binding: WebFragmentBinding? = null
    /**
     * Set by a dialog host; when present, "back" hides the dialog instead of finishing the
     * activity.
     */
    private var hideDialogListener: HideDialogListener? = null

    override fun setHideDialogListener(listener: HideDialogListener) {
        hideDialogListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = WebFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress runs from 0 to 100; the bar hides at 100 and shows again when a later
                // load reports less.
                b.progressBar.progress = newProgress
                b.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        })
        b.webView.registerHandler("back", object : MessageHandler {
            override fun handler(data: String, function: CallBackFunction) {
                // The page's callback function is not answered here.
                hideDialogListener?.hide() ?: activity?.finish()
            }
        })
        b.webView.registerHandler("openNew", object : MessageHandler {
            override fun handler(data: String, function: CallBackFunction) {
                // When the data does not parse into an OpenNewBean, nothing is opened.
                val bean = safeToJSON(data, OpenNewBean::class.java) ?: return
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("title", bean.pageTitle)
                intent.putExtra("url", bean.url)
                intent.putExtra("removeHeader", bean.removeHeader)
                startActivity(intent)
                // The new screen is started before this activity finishes, so replace swaps one
                // screen for the other.
                if (bean.replace) activity?.finish()
            }
        })
        val url = arguments?.getString("url")
        // No request is made without a url; the timeout layout is shown instead.
        if (url.isNullOrEmpty()) {
            b.webTimeOut.root.visibility = View.VISIBLE
        } else {
            b.webView.loadUrl(url, headers())
        }
        return b.root
    }

    private fun headers(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // Tokens are read when the view is created, so each new view carries the login state of
        // that moment.
        headers["mellabex-access-token"] = TokenStore.getAccessToken()
        headers["mellabex-auth-token"] = TokenStore.getAuthToken()
        headers["appid"] = "YOUR_APP_ID"
        return headers
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed along with the view, and the binding is cleared after it.
        binding?.webView?.destroy()
        binding = null
    }
}
