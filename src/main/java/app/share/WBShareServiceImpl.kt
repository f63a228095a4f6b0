/*
 * Sends combined text-and-image posts to Weibo through the SDK share API, registered with the
 * router under the path below. Both share methods follow the same order: create a registered API
 * instance, build auth info, read the stored token, wrap one text object and one image object in a
 * multi-message request stamped with a transaction id, then send it with an auth listener. The URL
 * share uses a bundled logo as its image, and its listener reports the outcome to the share menu.
 * The image share uses the caller's bitmap, and its listener only saves the token.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.sharerouter.service.WBShareService
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.api.share.IWeiboShareAPI
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest
import com.sina.weibo.sdk.api.share.WeiboShareSDK
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.sso.AccessTokenKeeper

import app.resources.R

@Route(path = "/share/wb")
class WBShareServiceImpl : WBShareService {

    override fun init(context: Context?) {}

    /**
     * Creates and registers a new API instance on every call. Both share methods call this first,
     * so no instance is kept between shares.
     */
    fun registerToWB(context: Context): IWeiboShareAPI {
        val mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY")
        mWeiboShareAPI.registerApp()
        return mWeiboShareAPI
    }

    override fun shareUrlToWB(activity: Activity, title: String, desc: String, url: String) {
        val mWeiboShareAPI = registerToWB(activity)
        val authInfo = AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write")
        // Reads the token that a listener's onComplete saved after an earlier authorization. A
        // null token string is replaced by an empty string before sending.
        val accessToken: Oauth2AccessToken = AccessTokenKeeper.readAccessToken(activity)
        val token = accessToken.getToken() ?: ""
        val request = SendMultiMessageToWeiboRequest()
        // The transaction id is the current time in milliseconds, so two shares started in the
        // same millisecond get the same id.
        val transaction = System.currentTimeMillis().toString()
        request.transaction = transaction
        val multiMessage = WeiboMultiMessage()
        val textObject = TextObject()
        // Joins title, description and URL with single spaces; for example, "A", "B" and "u" give
        // "A B u".
        textObject.text = "$title $desc $url"
        val imageObj = ImageObject()
        // The image is always the bundled share_wx_logo drawable, whatever page is being shared.
        val bitmap: Bitmap = BitmapFactory.decodeResource(activity.resources,
                R.drawable.share_wx_logo)
        imageObj.setImageObject(bitmap)
        multiMessage.imageObject = imageObj
        multiMessage.textObject = textObject
        request.multiMessage = multiMessage
        mWeiboShareAPI.sendRequest(activity, request, authInfo, token, ShareUrlAuthListener(activity))
    }

    override fun shareImgToWB(activity: Activity, bitmap: Bitmap, desc: String) {
        val mWeiboShareAPI = registerToWB(activity)
        val authInfo = AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write")
        val accessToken: Oauth2AccessToken = AccessTokenKeeper.readAccessToken(activity)
        val token = accessToken.getToken() ?: ""
        val request = SendMultiMessageToWeiboRequest()
        val transaction = System.currentTimeMillis().toString()
        request.transaction = transaction
        val multiMessage = WeiboMultiMessage()
        val textObject = TextObject()
        textObject.text = desc
        val imageObj = ImageObject()
        imageObj.setImageObject(bitmap)
        multiMessage.imageObject = imageObj
        multiMessage.textObject = textObject
        request.multiMessage = multiMessage
        // Unlike the URL share, this listener sends no result to ShareMenuActivity; it only stores
        // the token and logs.
        mWeiboShareAPI.sendRequest(activity, request, authInfo, token, ShareImgAuthListener(activity))
    }
}
