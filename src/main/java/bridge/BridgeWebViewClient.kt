package bridge

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.getFromAssets
import app.net.TokenStore
import com.lordefen.webrouter.js.BridgeWebView
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import crypto.CryptoUtil
import web.router.R
import web.router.UrlRouter
import web.router.WebModule
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class BridgeWebViewClient(private val webView: BridgeWebView, context: Context?) : WebViewClient() {

    /**
     * Holds the latest tel: confirmation dialog, so its button listeners can dismiss it; each new
     * tel: link replaces it.
     */
    private var alertDialog : AlertDialog? = null

    /**
     * Nullable, but the tel: branch force-unwraps it, so a tel: link throws when it is null.
     */
    var context = context

    override fun onPageFinished(view: WebView, url: String) {
        if(UrlRouter.router.openWithWebView(url)){
            super.onPageFinished(view, url)
            Log.e("webC","onPageFinished = ${url}")
        }
        // Sends queued messages in list order, then sets the queue to null so a later page finish
        // does not send them again.
        if (webView.getStartupMessage() != null) {
            for (m in webView.getStartupMessage()) {
                webView.dispatchMessage(m)
            }
            webView.startupMessage = null
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if(UrlRouter.router.openWithWebView(url)) {
            super.onPageStarted(view, url, favicon)
            Log.e("webC", "start = ${url}")
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        WebModule.INSTANCE.e("client", "onReceivedError ${errorCode}")
        when (errorCode) {
            // host lookup or connection failure
            -2, -6 -> {
                // Loading about:blank first clears the failed page before the asset HTML is
                // injected.
                view.loadUrl("about:blank")
                val data = getFromAssets("no_net.html")
                // The trim predicate drops every character up to the space code at both ends, so
                // stray newlines or control characters never reach the placeholder.
                view.loadDataWithBaseURL(null, data?.replace("<href>", failingUrl.trim { it <= ' ' })
                    , "text/html", "UTF-8", null)
            }
            // timeout
            -8 -> {
                view.loadUrl("about:blank")
                val data = getFromAssets("time_out.html")
                view.loadDataWithBaseURL(null, data?.replace("<href>", failingUrl.trim { it <= ' ' })
                    , "text/html", "UTF-8", null)
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    @TargetApi(23)
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        val statusCode = errorResponse.statusCode
        WebModule.INSTANCE.e("client", "onReceivedHttpError ${statusCode} ")
        // Matches the same negative codes as onReceivedError, but only ever shows no_net.html;
        // every other status goes to the default handler.
        when(statusCode){
            -8, -2 -> {
                view.loadUrl("about:blank")
                val data = getFromAssets("no_net.html")
                view.loadDataWithBaseURL(null, data?.replace("<href>", request.url.toString().trim { it <= ' ' })
                    , "text/html", "UTF-8", null)
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        url?.let {
            if (it.startsWith("mellabex://resourceid/")) {
                WebModule.INSTANCE.e("loadFile", "path = $it")
                // The text after the scheme prefix is passed to CryptoUtil.aesDecrypt, and the
                // result is used as a local file path.
                val path = it.replace("mellabex://resourceid/", "")
                try {
                    val filePath = CryptoUtil.aesDecrypt(path)
                    // The MIME subtype is the text after the last dot: "a/b.png" splits into
                    // ["a/b", "png"] and gives image/png, while a path with no dot, or a null
                    // result, gives jpg.
                    val suffix = filePath?.split(".")?.let {
                        if (it.size > 1) {
                            return@let it.last()
                        }
                        "jpg"
                    } ?: "jpg"
                    WebModule.INSTANCE.i("文件后缀名为", suffix)
                    // The open stream is handed to the returned response. If the file is missing,
                    // it falls through to the default request handling.
                    val input = FileInputStream(File(filePath))
                    return WebResourceResponse("image/$suffix", "UTF-8", input)
                } catch (e: FileNotFoundException) {
                    WebModule.INSTANCE.i("获取图片流失败", "path = $path")
                }
            }
        }
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (UrlRouter.router.openWithWebView(url)) {
            // Routed URLs are reloaded by this client with headers and then consumed. The three
            // headers are added only when the access token is non-empty.
            val token = TokenStore.getAccessToken()
            val header = HashMap<String, String>()
            if (!TextUtils.isEmpty(token)) {
                header["mellabex-auth-token"] = TokenStore.getAuthToken()
                header["mellabex-access-token"] = TokenStore.getAccessToken()
                header["appid"] = "YOUR_APP_ID"
            }
            view.loadUrl(url, header)
            return true
        }
        webView.settings.domStorageEnabled = true
        WebModule.INSTANCE.i("加载的url", url)
        var mUrl = url
        try {
            // If decoding fails, mUrl keeps the raw URL, and the prefix checks below run on that.
            mUrl = URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        if (mUrl.startsWith("yy://return/")) { // 如果是返回数据
            webView.handleReturnData(mUrl)
        } else if (mUrl.startsWith("yy://")) {
            webView.handleBridgeScheme()
        } else if(mUrl.startsWith("tel:")){
            val builder = AlertDialog.Builder(context!!)

            // substring(4) drops "tel:", so "tel: 123 " gives "123".
            val phone = mUrl.substring(4).trim { it <= ' ' }
            val view = LayoutInflater.from(context!!).inflate(R.layout.web_phone_dialog, null)
            val phoneContent = view.findViewById<TextView>(R.id.phone_content)
            val cancel = view.findViewById<TextView>(R.id.cancel)
            val ok = view.findViewById<TextView>(R.id.ok)
            phoneContent.setText("你确定要拨打电话：$phone 吗？")
            ok.setOnClickListener {
                val uri = Uri.parse("tel:" + phone)
                val intent = Intent(Intent.ACTION_CALL, uri)
                context?.apply {
                    val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    // If CALL_PHONE is missing, an Activity context is asked for it with request
                    // code 1. No call is made and the dialog stays open, so the user has to tap OK
                    // again once it is granted.
                    if(permission != PackageManager.PERMISSION_GRANTED){
                        if(this is Activity) {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 1)
                        }
                        return@setOnClickListener
                    }
                    this.startActivity(intent)
                    if(alertDialog!!.isShowing){
                        alertDialog!!.dismiss()
                    }
                }
            }
            cancel.setOnClickListener {
                if(alertDialog!!.isShowing){
                    alertDialog!!.dismiss()
                }
            }
            builder.setView(view)
            alertDialog = builder.create()
            alertDialog!!.show()
        }
        else if (mUrl.startsWith("cyh")) {
            // cyh URLs are only logged, and then consumed by the return below.
            Log.e("web", "tog = $mUrl")
        }
        else {
            // The default handler receives the decoded URL, not the original one.
            return super.shouldOverrideUrlLoading(view, mUrl)
        }
        // Each handled branch returns true, so the WebView does not load these URLs itself.
        return true
    }
}
