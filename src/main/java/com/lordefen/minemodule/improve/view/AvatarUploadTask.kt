package com.lordefen.minemodule.improve.view

import android.widget.Toast
import app.mine.config.MineModule
import app.widget.LoadingDialog
import image.upload.ImageUploadUtil
import image.upload.OnUploadCompleteListener
import image.upload.UploadImageResult

/**
 * Uploads the picked avatar for ImprovePersonActivity (run on the bounded pool). On success the
 * upload key becomes the activity's serverId, which the save button sends as the avatar.
 */
class AvatarUploadTask(private val path: String, private val activity: ImprovePersonActivity) : Runnable {

    override fun run() {
        ImageUploadUtil.uploadSingleImageJVM(path, object : OnUploadCompleteListener {
            override fun onComplete(result: UploadImageResult) {
                MineModule.INSTANCE.i("上传头像", result.toString())
                activity.runOnUiThread {
                    if (result.status && result.key != null) {
                        activity.serverId = result.key
                    } else {
                        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show()
                    }
                    LoadingDialog.dismiss(activity)
                }
            }
        }, null)
    }
}
