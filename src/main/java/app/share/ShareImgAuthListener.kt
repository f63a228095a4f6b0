/*
 * Receives the Weibo authorization result for image shares. On success it parses the bundle into
 * an access token, stores it under the application context for later shares, and logs the raw
 * bundle. Cancel and error callbacks do nothing.
 */
package app.share

import android.app.Activity
import android.os.Bundle

import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WeiboAuthListener
import com.sina.weibo.sdk.auth.sso.AccessTokenKeeper
import com.sina.weibo.sdk.exception.WeiboException

import app.share3.AppLogger

class ShareImgAuthListener(private val activity: Activity) : WeiboAuthListener {

    // 授权成功回调
    override fun onComplete(bundle: Bundle) {
        val accessToken = Oauth2AccessToken.parseAccessToken(bundle)
        AccessTokenKeeper.writeAccessToken(activity.applicationContext, accessToken)
        AppLogger.instance.i("WBShare onComplete", bundle.toString())
    }

    override fun onCancel() {}
    override fun onWeiboException(error: WeiboException) {}
}
