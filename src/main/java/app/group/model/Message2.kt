/*
 * A Room row of table Message, keyed by message_id, that also implements Serializable. The
 * constructor takes the fields every message has. The body properties are grouped by message kind,
 * are mostly nullable, and stay null when the kind does not use them. Properties marked @Ignore
 * are not columns, and those also marked @Transient are skipped by Java serialization as well.
 */
package app.group.model

import android.text.SpannableString
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One chat message. type: 1 text, 3 voice, 5 image, 9 location, 13 video, 15/17/26 custom;
 * belongID is the login user owning the copy, conversationID the peer or group.
 */
@Entity(tableName = "Message")
class Message2(
    @PrimaryKey @ColumnInfo(name = "message_id") var id: String = "",
    @ColumnInfo(name = "type") var type: Int = 0,
    @ColumnInfo(name = "status") var status: Int = 0,
    @ColumnInfo(name = "timestamp") var timestamp: Long = 0,
    @ColumnInfo(name = "belong_id") var belongID: String = "",
    @ColumnInfo(name = "conversation_id") var conversationID: String = "",
    @ColumnInfo(name = "sender_id") var senderID: String = "",
    @ColumnInfo(name = "receiver_id") var receiverID: String = "",
) : Serializable {
    /**
     * The text body is stored in the content column, not in a column named text.
     */
    @ColumnInfo(name = "content") var text: String? = null
    @ColumnInfo(name = "image_path") var imagePath: String? = null
    @ColumnInfo(name = "image_format") var imageFormat: String? = null
    @ColumnInfo(name = "image_thumb_url") var imageThumbUrl: String? = null
    /**
     * Image thumbnail sizes are Int, while the video snapshot sizes below are Long.
     */
    @ColumnInfo(name = "image_thumb_width") var imageThumbWidth: Int? = null
    @ColumnInfo(name = "image_thumb_height") var imageThumbHeight: Int? = null
    @ColumnInfo(name = "image_large_url") var imageLargeUrl: String? = null
    @ColumnInfo(name = "image_origin_url") var imageOriginUrl: String? = null
    @ColumnInfo(name = "image_origin_size") var imageOriginSize: Long? = null
    @ColumnInfo(name = "video_snapshot_url") var videoSnapshotUrl: String? = null
    @ColumnInfo(name = "video_snapshot_width") var videoSnapshotWidth: Long? = null
    @ColumnInfo(name = "video_snapshot_height") var videoSnapshotHeight: Long? = null
    /**
     * Unlike voiceDuration, the video duration is non-null and reads 0 when unset.
     */
    @ColumnInfo(name = "video_duration") var videoDuration: Long = 0
    @ColumnInfo(name = "video_path") var videoPath: String? = null
    @ColumnInfo(name = "voice_path") var voicePath: String? = null
    @ColumnInfo(name = "voice_duration") var voiceDuration: Long? = null
    @ColumnInfo(name = "voice_size") var voiceSize: Long? = null
    /**
     * Stored in the voice_state column as an Int that starts at 0.
     */
    @ColumnInfo(name = "voice_state") var voiceRead: Int = 0
    @ColumnInfo(name = "location_image_path") var locationImage: String? = null
    @ColumnInfo(name = "location_title") var locationTitle: String? = null
    @ColumnInfo(name = "location_desc") var locationDesc: String? = null
    @ColumnInfo(name = "location_latitude") var locationLatitude: Double? = null
    @ColumnInfo(name = "location_longitude") var locationLongitude: Double? = null
    @ColumnInfo(name = "custom_data") var customData: String? = null

    /** Not stored: the sender's shown name (live rooms, message search) and the styled chat line (live rooms). */
    @Ignore var senderNick: String? = null
    @Ignore @Transient var spString: SpannableString? = null
    /** Chat screen only, not stored: this voice message is playing. */
    @Ignore @Transient var voicePlaying: Boolean = false

    /**
     * Leaves out every media, location and custom field, so log lines show only the routing data
     * and the text.
     */
    override fun toString() = "Message(id=$id, type=$type, status=$status, belongID=$belongID, conversationID=$conversationID, sender=$senderID, text=$text)"
}
