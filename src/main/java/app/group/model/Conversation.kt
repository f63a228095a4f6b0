/*
 * Room entity of the conversation table, keyed by conversation id and belong id together, so one
 * conversation id can be stored once per belong id. Every column has a default, so the class can
 * be built with no arguments.
 */
package app.group.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A chat shown in the conversation list: one row per (conversation_id, belong_id); type 1 = single, 2 = group. */
@Entity(tableName = "conversation", primaryKeys = ["conversation_id", "belong_id"])
class Conversation(
    @ColumnInfo(name = "conversation_id") var conversationID: String = "",
    @ColumnInfo(name = "belong_id") var belongID: String = "",
    @ColumnInfo(name = "conversation_type") var conversationType: Int = 1,
    @ColumnInfo(name = "avatar") var avatar: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "last_msg") var lastMsg: String = "",
    @ColumnInfo(name = "last_msg_time") var lastMsgTime: Long = 0,
    @ColumnInfo(name = "unread_count") var unreadCount: Int = 0,
    @ColumnInfo(name = "is_invalid") var isInvalid: Boolean = false,
    @ColumnInfo(name = "is_sticky") var isSticky: Boolean = false,
    @ColumnInfo(name = "is_mute_note") var isMuteNOTE: Boolean = false,
    @ColumnInfo(name = "tip_type") var tipType: Int = 0,
) {
    /**
     * Getter-only aliases with no backing field, so they add no columns.
     */
    val id: String get() = conversationID
    val type: Int get() = conversationType

    /**
     * toString leaves out the avatar, last message time, flags and tip type.
     */
    override fun toString() = "Conversation(conversationID=$conversationID, belongID=$belongID, type=$conversationType, name=$name, lastMsg=$lastMsg, unread=$unreadCount)"
}
