/*
 * Snapshot listener: when a bitmap arrives, it is saved to the given path, that path becomes the
 * message's location image, and the message is stored.
 */
package app.repository

import android.graphics.Bitmap
import app.common.BitmapUtils
import app.group.model.Message2
import snapshot.SnapshotListener

class SnapshotSaveCallback(
    private val path: String,
    private val message: Message2,
    private val conversationType: Int
) : SnapshotListener {
    override fun onSnapshot(bitmap: Bitmap?) {
        //  加入到本地数据库
        bitmap?.let {
            BitmapUtils.saveImageToLocal(path, it)
            message.locationImage = path
            MessageRepository.insertMessage(message, conversationType)

        }
    }

}
