/*
 * Download callback for a voice message: on success, the local path, duration and data size are
 * written onto the message, its type is set, and it is stored for the conversation.
 */
package app.repository

import app.alert2.ImHolder
import app.group.model.Message2
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMSoundElem

class VoiceDownloadCallback(
    private val message: Message2,
    private val path: String,
    private val element: TIMSoundElem,
    private val conversationType: Int
) : TIMCallBack {
    /**
     * On failure, the error is only logged and the message is never inserted.
     */
    override fun onError(code: Int, desc: String?) {
        ImHolder.e("下载语音消息失败", "p0:$code p1:$desc")

    }

    override fun onSuccess() {
        message.voicePath = path
        message.voiceDuration = element.duration
        message.voiceSize = element.dataSize
        message.type = 4
        ImHolder.e("下载语音消息成功", "path : $path")
        //  插入数据库
        MessageRepository.insertMessage(message, conversationType)
    }
}
