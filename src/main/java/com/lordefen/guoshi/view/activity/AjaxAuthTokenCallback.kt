package com.lordefen.guoshi.view.activity

import app.navigation2.Router
import com.alibaba.fastjson.JSONObject
import com.lordefen.webrouter.js.CallBackFunction
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import web.router.WebModule
import java.io.IOException

/**
 * Answers a page's ajaxRequest sent as the signed-in user. When the server says the login has
 * expired (403.2) the login state is cleared and the login screen opens; the reply still reaches the page.
 */
class AjaxAuthTokenCallback(private val activity: WebViewActivity, private val function: CallBackFunction) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        WebModule.INSTANCE.e("ajaxAuthToken onFailure", e.toString())
        val json = JSONObject()
        json["code"] = -1
        json["msg"] = e.message
        activity.runOnUiThread { function.onCallBack(json.toJSONString()) }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        val loggedOut = activity.checkCode(body)
        activity.runOnUiThread {
            if (loggedOut) Router.navigateActivity("/login/login")
            function.onCallBack(body)
        }
    }
}
