/*
 * Implements the routed WeChat share service. Both public calls build an SDK media object and pass
 * it to send, which wraps it with title and description in a request and hands that to the WeChat
 * app.
 */
package app.share

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.sharerouter.service.WXShareService
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat share: a web page to a chat or Moments, or a mini program page to a chat. */
@Route(path = "/share/wx")
class WXShareProvider : WXShareService {
    /**
     * No setup is needed because the API is created anew on each share.
     */
    override fun init(context: Context?) {}

    override fun shareUrlToWX(activity: Activity, url: String, title: String, desc: String, imageUrl: String, scene: Int) {
        // scene is passed through from the caller; the share menu uses 0 for a chat and 1 for
        // Moments.
        send(activity, WXWebpageObject().apply { webpageUrl = url }, title, desc, scene)
    }

    override fun shareMiniProgramToWX(activity: Activity, url: String, title: String, desc: String, path: String, userName: String, type: Int) {
        val page = WXMiniProgramObject().apply { webpageUrl = url; this.path = path; this.userName = userName; miniprogramType = type }
        // A mini program is always shared to a chat scene, whatever the caller wants.
        send(activity, page, title, desc, SendMessageToWX.Req.WXSceneSession)
    }

    private fun send(activity: Activity, media: WXMediaMessage.IMediaObject, title: String, desc: String, scene: Int) {
        // A fresh API object is created and registered for every share rather than kept between
        // shares.
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        api.registerApp("YOUR_WX_APP_ID")
        api.sendReq(SendMessageToWX.Req().apply {
            // The current milliseconds act as the request's transaction tag, which differs for
            // shares made in different milliseconds.
            transaction = System.currentTimeMillis().toString()
            message = WXMediaMessage(media).apply { this.title = title; description = desc }
            this.scene = scene
        })
    }
}
