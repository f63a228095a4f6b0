package com.lordefen.guoshi.view.activity

import app.chat.ChatConstants
import app.prefs.PrefsCache
import bridge.MessageHandler
import com.lordefen.webrouter.js.CallBackFunction

/** Bridge "getGroupID": answers the chat group id kept under ChatConstants.GROUP_ID ("" when none). */
object GetGroupIdHandler : MessageHandler {
    override fun handler(data: String, function: CallBackFunction) {
        function.onCallBack(PrefsCache.getString(ChatConstants.GROUP_ID, ""))
    }
}
