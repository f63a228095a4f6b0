/*
 * Converts chat messages both ways between the app's Message2 model and the Tencent IM SDK's
 * TIMMessage. applyTo switches on Message2's integer type code and builds a new TIMMessage holding
 * exactly one element of the matching kind. convertTo reads the first element of an SDK message,
 * creates a base Message2 through toChatMessage, then lets a per-kind reader fill the fields and
 * set the type code. Custom messages travel as UTF-8 JSON text, and their "type" field maps to
 * message codes 15, 17 and 26. Codes or element kinds with no branch yield null in either
 * direction, and the class keeps no state between calls.
 */
package app.repository

import app.alert2.ImHolder
import app.group.model.Message2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMLocationElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMSnapshot
import com.tencent.imsdk.TIMSoundElem
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMVideo
import com.tencent.imsdk.TIMVideoElem

class TimMessageConverter : MessageConverter<TIMMessage>() {

    /**
     * The codes handled here match those set by the read methods below, so a message converted in
     * by convertTo with a nonzero code can be rebuilt by this method.
     */
    override fun applyTo(message: Message2): TIMMessage? {
        return when (message.type) {
            // text
            1 -> {
                buildTextMessage(message)
            }

            // sound
            3 -> {
                buildSoundMessage(message)
            }

            // image
            5 -> {
                buildImageMessage(message)
            }

            // location
            9 -> {
                buildLocationMessage(message)
            }

            // video
            13 -> {
                buildVideoMessage(message)
            }

            // custom payloads
            15, 17, 26 -> {
                buildCustomMessage(message)
            }

            else -> {
                null
            }
        }
    }

    private fun buildCustomMessage(msg: Message2): TIMMessage {
        val message: TIMMessage = TIMMessage()
        val elem = TIMCustomElem()
        // A null customData is sent as an empty byte payload rather than failing.
        val dataJsonStr = msg.customData ?: ""
        // The payload is the raw UTF-8 bytes of the JSON text, and readCustomElem decodes with the
        // same charset, so the string round-trips unchanged.
        val data = dataJsonStr.toByteArray(Charsets.UTF_8)
        elem.data = data
        message.addElement(elem)
        return message
    }

    private fun buildVideoMessage(msg: Message2): TIMMessage {
        val message: TIMMessage = TIMMessage()

        val videoElem = TIMVideoElem()
        // The snapshot is always labelled PNG and the video MP4, whatever the files really are,
        // and missing snapshot dimensions are sent as 0.
        val snapshot = TIMSnapshot().apply {
            this.type = "PNG"
            this.width = msg.videoSnapshotWidth ?: 0L
            this.height = msg.videoSnapshotHeight ?: 0L
        }
        val video = TIMVideo().apply {
            this.duaration = msg.videoDuration
            this.type = "MP4"
        }
        videoElem.apply {
            setVideo(video)
            setSnapshot(snapshot)
            videoPath = msg.videoPath
            snapshotPath = msg.videoSnapshotUrl
        }

        message.addElement(videoElem)
        return message
    }

    private fun buildLocationMessage(msg: Message2): TIMMessage {
        val message: TIMMessage = TIMMessage()
        val locationElem = TIMLocationElem()

        locationElem.apply {
            this.desc = msg.locationDesc
            // A null coordinate is replaced by a fixed fallback constant, so the element never
            // carries an unset latitude or longitude.
            this.latitude = msg.locationLatitude ?: 39.92
            this.longitude = msg.locationLongitude ?: 116.46
        }
        message.addElement(locationElem)
        return message
    }

    private fun buildImageMessage(msg: Message2): TIMMessage {
        val message: TIMMessage = TIMMessage()
        val imageElem = TIMImageElem()
        imageElem.path = msg.imagePath
        message.addElement(imageElem)
        return message
    }

    private fun buildSoundMessage(msg: Message2): TIMMessage {
        val message: TIMMessage = TIMMessage()
        val soundElem = TIMSoundElem()
        soundElem.path = msg.voicePath
        // A null duration is sent as 0.
        soundElem.duration = msg.voiceDuration ?: 0L
        message.addElement(soundElem)
        return message
    }

    private fun buildTextMessage(msg: Message2): TIMMessage {
        val message: TIMMessage = TIMMessage()
        val textElem = TIMTextElem()
        textElem.text = msg.text
        message.addElement(textElem)
        return message
    }

    override fun convertTo(message: TIMMessage, sender: String, receiver: String): Message2? {
        // Only the first element is read, and any further elements in the message are ignored.
        val elem = message.getElement(0)
        // The base message is built before the kind is known, and each reader mutates and returns
        // this same instance.
        val msg = toChatMessage(message, sender, receiver)
        return when (elem.type) {
            TIMElemType.Text -> {
                readTextElem(msg, elem as TIMTextElem)
            }

            TIMElemType.Image -> {
                readImageElem(msg, elem as TIMImageElem)
            }

            TIMElemType.Sound -> {
                readSoundElem(msg, elem as TIMSoundElem)
            }

            TIMElemType.Location -> {
                readLocationElem(msg, elem as TIMLocationElem)
            }

            TIMElemType.Video -> {
                readVideoElem(msg, elem as TIMVideoElem)
            }

            TIMElemType.Custom -> {
                readCustomElem(msg, elem as TIMCustomElem)
            }


            else -> {
                null
            }
        }
    }

    private fun readCustomElem(msg: Message2, elem: TIMCustomElem): Message2 {
        val data = elem.data
        val str = String(data, Charsets.UTF_8)
        // Any parse failure is swallowed, leaving obj null so the type falls back to 0 below.
        val obj: JSONObject? = try {
            JSON.parseObject(str, JSONObject::class.java)
        } catch (e: Exception) {
            null
        }
        // For example {"type":2} gives 17, while {"type":5}, a missing key or invalid JSON gives
        // 0, a code applyTo returns null for.
        val type = obj?.getIntValue("type") ?: 0
        // custom payload types 1, 2, 3 map to message types 15, 17, 26
        msg.type = when (type) {
            1 -> {
                15
            }

            2 -> {
                17
            }

            3 -> {
                26
            }

            else -> {
                0
            }
        }
        // The raw text is stored even when it could not be parsed, so customData holds exactly
        // what was received.
        msg.customData = str
        return msg
    }

    private fun readVideoElem(msg: Message2, elem: TIMVideoElem): Message2 {
        // 13 matches the video branch in applyTo, and the snapshot sizes and paths are copied back
        // into the same fields buildVideoMessage reads.
        msg.type = 13
        val snapshotInfo = elem.snapshotInfo
        val videoInfo: TIMVideo = elem.videoInfo
        msg.videoDuration = videoInfo.duaration
        msg.videoSnapshotHeight = snapshotInfo.height
        msg.videoSnapshotWidth = snapshotInfo.width
        msg.videoPath = elem.videoPath
        msg.videoSnapshotUrl = elem.snapshotPath
        return msg
    }

    private fun readLocationElem(msg: Message2, elem: TIMLocationElem): Message2 {
        // Coordinates come straight from the element, so the fallback values substituted on send
        // come back as if they were real.
        msg.type = 9
        msg.locationDesc = elem.desc
        msg.locationLatitude = elem.latitude
        msg.locationLongitude = elem.longitude
        return msg
    }

    /**
     * Besides path and duration, this also records the element's data size, which
     * buildSoundMessage never sets on outgoing sound elements.
     */
    private fun readSoundElem(msg: Message2, elem: TIMSoundElem): Message2 {
        ImHolder.e("收到语音消息", "")
        msg.voicePath = elem.path
        msg.voiceDuration = elem.duration
        msg.voiceSize = elem.dataSize
        msg.voiceRead = 1 //默认已读
        msg.type = 3
        return msg
    }

    private fun readImageElem(msg: Message2, elem: TIMImageElem): Message2 {
        // Only the local path is kept, and no other image data from the element is copied.
        msg.type = 5
        msg.imagePath = elem.path
        return msg
    }

    private fun readTextElem(msg: Message2, elem: TIMTextElem): Message2 {
        // Code 1 is the text branch in applyTo, which copies text back into a TIMTextElem.
        msg.type = 1
        msg.text = elem.text
        return msg
    }

    /**
     * senderId is the conversation peer (the other user or the group), targetId the login user who
     * owns the stored copy; the SDK message id, sender and timestamp carry over unchanged.
     */
    private fun toChatMessage(message: TIMMessage, senderId: String, targetId: String) =
            Message2(
                    message.getMsgId(), //id
                    0,
                    0,
                    message.timestamp(),//时间
                    targetId,
                    senderId,
                    message.sender,
                    targetId
            )

}
