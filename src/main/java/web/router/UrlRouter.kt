package web.router

import android.net.Uri

/** Decides which links the web container loads itself: web pages (http/https); bridge, tel: and other schemes are not pages. */
class UrlRouter {
    fun openWithWebView(url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme }?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    companion object {
        @JvmField
        val router = UrlRouter()
    }
}
