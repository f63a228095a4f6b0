package com.lordefen.guoshi.view.activity

import com.lordefen.webrouter.js.CallBackFunction
import image.upload.ProgressListener
import web.router.WebModule

/** Progress of one video a page uploads (bridge "uploadQVideo"); at 100% the page hears code 1 for its serverId. */
class UploadQVideoSuccessCallback(private val item: Any?, private val function: CallBackFunction) : ProgressListener {
    override fun process(rate: Double) {
        WebModule.INSTANCE.i("uploadQVideo progress", rate.toString())
        if (rate >= 1.0) function.onCallBack(uploadReply(item, 1))
    }
}
