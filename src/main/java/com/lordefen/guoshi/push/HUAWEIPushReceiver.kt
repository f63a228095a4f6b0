/*
 * Receives callbacks from the Huawei push agent. A token callback passes a non-null token to
 * PushServiceImpl for reporting. Raw pass-through messages are only logged. Other events store the
 * message's "ext" value in PrefsCache, along with a flag marking that the data came from a push.
 */
package com.lordefen.guoshi.push

import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.huawei.android.pushagent.PushReceiver
import app.prefs.PrefsCache
import app.push.PushServiceImpl
import utils.LogHelper

class HUAWEIPushReceiver : PushReceiver() {

    private val location = "HUAWEIPushReceiver"

    override fun onToken(context: Context?, token: String?, bundle: Bundle?) {
        LogHelper.live(location, "获取Token和belongId成功 token:$token belongId:${bundle?.get("belongId")}")
        // If the token is null, the callback stops after logging and nothing is reported.
        token ?: return
        PushServiceImpl().reportPushToken(token)
    }

    override fun onPushMsg(context: Context?, bytes: ByteArray?, bundle: Bundle?): Boolean {
        LogHelper.push(location, "收到一条新消息 : ${bytes?.toString(Charsets.UTF_8)}")
        // Returns false after logging, so the message is only written to the log here.
        return false
    }

    override fun onEvent(context: Context?, event: PushReceiver.Event?, bundle: Bundle?) {
        if(PushReceiver.Event.NOTIFICATION_OPENED == event || PushReceiver.Event.NOTIFICATION_CLICK_BTN == event){
            // Notification opens and button clicks are ignored.
        }else {
            // A missing bundle or a missing "pushMsg" key becomes an empty string, which the check
            // below turns into an early return.
            val pushMsg = bundle?.getString("pushMsg") ?: ""
            LogHelper.push(location, "收到的推送消息为 : $pushMsg")
            if (pushMsg.isEmpty()) return
            // The payload is read as a JSON array, and only its first element is used. For
            // example, [{"ext":"a"}] yields ext "a".
            val ext = (JSON.parseArray(pushMsg)[0] as JSONObject).getString("ext")
            // Both values go to PrefsCache, so the two keys change together for each parsed push.
            PrefsCache.putBoolean("fromPush", true)
            PrefsCache.putString("pushExtra", ext)
        }
    }

}
