package image.upload

import app.net.ApiHost
import com.qiniu.android.http.UrlConverter
import okhttp3.HttpUrl

/**
 * Sends Qiniu uploads to the server the one host setting (ApiHost) names, path unchanged; with
 * the setting unset, uploads go to Qiniu's own hosts.
 */
object UploadHostConverter : UrlConverter {
    override fun convert(url: String): String {
        val base = ApiHost.base() ?: return url
        val parsed = HttpUrl.parse(url) ?: return url
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString()
    }
}
