/*
 * Reports the Weibo authorization result of a URL share back to ShareMenuActivity. Success stores
 * the parsed token and answers true, while errors and cancellation are logged and answer false.
 */
package app.share

import android.app.Activity
import android.os.Bundle

import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WeiboAuthListener
import com.sina.weibo.sdk.auth.sso.AccessTokenKeeper
import com.sina.weibo.sdk.exception.WeiboException

import app.share2.ShareMenuActivity
import app.share3.AppLogger

/**
 * Handles tokens like the image listener, but also logs cancellation and errors, and tells the
 * share menu whether Weibo shared.
 */
class ShareUrlAuthListener(private val activity: Activity) : WeiboAuthListener {

    override fun onComplete(bundle: Bundle) {
        val accessToken = Oauth2AccessToken.parseAccessToken(bundle)
        AccessTokenKeeper.writeAccessToken(activity.applicationContext, accessToken)
        AppLogger.instance.i("WBShare onComplete", bundle.toString())
        ShareMenuActivity.answered(true)
    }

    /**
     * Each of the three callbacks calls ShareMenuActivity.answered exactly once, so the menu
     * receives one true or false per callback.
     */
    override fun onWeiboException(error: WeiboException) {
        AppLogger.instance.i("WBShare onComplete", error.toString())
        ShareMenuActivity.answered(false)
    }

    override fun onCancel() {
        AppLogger.instance.i("WBShare onCancel")
        ShareMenuActivity.answered(false)
    }
}
