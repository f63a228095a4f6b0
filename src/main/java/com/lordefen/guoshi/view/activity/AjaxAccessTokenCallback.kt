package com.lordefen.guoshi.view.activity

import com.alibaba.fastjson.JSONObject
import com.lordefen.webrouter.js.CallBackFunction
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import web.router.WebModule
import java.io.IOException

/** Answers a page's ajaxRequest sent with the access token: the server's reply text goes back to the page. */
class AjaxAccessTokenCallback(private val activity: WebViewActivity, private val function: CallBackFunction) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        WebModule.INSTANCE.e("ajaxAccessToken onFailure", e.toString())
        val json = JSONObject()
        json["code"] = -1
        json["msg"] = e.message
        activity.runOnUiThread { function.onCallBack(json.toJSONString()) }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body()?.string()
        activity.checkCode(body)
        activity.runOnUiThread { function.onCallBack(body) }
    }
}
