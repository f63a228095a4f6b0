package com.lordefen.guoshi.view.activity

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bridge.MessageHandler
import com.lordefen.webrouter.js.CallBackFunction
import web.router.WebRoutes

/** Bridge "refresh": announces a changed login state; open web pages renew their cookies and reload. */
class RefreshHandler(private val context: Context) : MessageHandler {
    override fun handler(data: String, function: CallBackFunction) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(WebRoutes.REFRESH_LOGIN_STATUS_EVENT))
    }
}
