package com.lordefen.guoshi.view.activity

import com.alibaba.fastjson.JSONObject
import com.lordefen.webrouter.js.CallBackFunction
import image.upload.ProgressListener
import web.router.WebModule

/** Progress of one image a page uploads (bridge "uploadImage"); at 100% the page hears code 1 for its serverId. */
class UploadImageSuccessCallback(private val item: Any?, private val function: CallBackFunction) : ProgressListener {
    override fun process(rate: Double) {
        WebModule.INSTANCE.i("uploadImage progress", rate.toString())
        if (rate >= 1.0) function.onCallBack(uploadReply(item, 1))
    }
}

/** The page's reply for one upload: {"code": 1 or 0, "result": {"serverId": ...}}. */
internal fun uploadReply(item: Any?, code: Int): String {
    val result = JSONObject()
    result["serverId"] = (item as? JSONObject)?.getString("serverId")
    val obj = JSONObject()
    obj["code"] = code
    obj["result"] = result
    return obj.toJSONString()
}
