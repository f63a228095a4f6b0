package com.lordefen.guoshi.view.activity

import app.navigation2.Router
import bridge.MessageHandler
import com.lordefen.webrouter.js.CallBackFunction

/** Bridge "openLog": opens the HTTP log viewer. */
object OpenLogHandler : MessageHandler {
    override fun handler(data: String, function: CallBackFunction) {
        Router.navigateActivity("/main/log")
    }
}
