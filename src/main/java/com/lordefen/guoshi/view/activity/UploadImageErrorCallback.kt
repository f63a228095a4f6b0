package com.lordefen.guoshi.view.activity

import com.lordefen.webrouter.js.CallBackFunction
import image.upload.OnUploadCompleteListener
import image.upload.UploadImageResult
import web.router.WebModule

/** End of one image upload (bridge "uploadImage"): a failed upload is reported to the page with code 0. */
class UploadImageErrorCallback(private val item: Any?, private val function: CallBackFunction) : OnUploadCompleteListener {
    override fun onComplete(imageUploadResult: UploadImageResult) {
        WebModule.INSTANCE.i("uploadImage complete", imageUploadResult.toString())
        if (!imageUploadResult.status) function.onCallBack(uploadReply(item, 0))
    }
}
