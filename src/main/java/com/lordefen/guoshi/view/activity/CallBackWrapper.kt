package com.lordefen.guoshi.view.activity

import com.lordefen.guoshi.bean.FileUpload
import com.lordefen.guoshi.presenter.DataCallBackInterFace
import com.lordefen.webrouter.js.CallBackFunction

/** Keeps a page's pending bridge callback until a screen result (pick, scan, pay, share) answers it. */
class CallBackWrapper(private val callback: CallBackFunction) : DataCallBackInterFace {
    override fun onCall(msg: String?) {
        callback.onCallBack(msg)
    }

    override fun onBegin(uploadNum: Int) {}

    override fun onUploading(percent: Int) {}

    override fun onHasComplete(fileId: Int, outerList: MutableList<FileUpload>?) {}

    override fun onFinished(fileUploads: MutableList<FileUpload>?) {}

    override fun onCancel(fileId: Int) {}
}
