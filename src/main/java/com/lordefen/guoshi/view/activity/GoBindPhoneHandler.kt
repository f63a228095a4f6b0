package com.lordefen.guoshi.view.activity

import android.os.Bundle
import app.navigation2.Router
import bridge.MessageHandler
import com.lordefen.webrouter.js.CallBackFunction

/** Bridge "goBindPhone": the phone screen in its "bind" mode, as the profile screens open it. */
object GoBindPhoneHandler : MessageHandler {
    override fun handler(data: String, function: CallBackFunction) {
        Router.navigateActivity("/login/forget", Bundle().apply { putString("type", "bind") })
    }
}
