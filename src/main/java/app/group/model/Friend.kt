/*
 * Room entity of the friend table, keyed by user id and friend id together.
 */
package app.group.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A friend of the login user (user_id) with the friend's display data. */
@Entity(tableName = "friend", primaryKeys = ["user_id", "friend_id"])
class Friend(
    @ColumnInfo(name = "user_id") var userID: String = "",
    @ColumnInfo(name = "friend_id") var friendID: String = "",
    @ColumnInfo(name = "friend_avatar") var friendAvatar: String = "",
    @ColumnInfo(name = "friend_name") var friendName: String = "",
    @ColumnInfo(name = "alias") var alias: String? = null,
    @ColumnInfo(name = "is_starred") var isStart: Boolean = false,
    firstLetter: String = "#",
) {
    /**
     * A body property filled from the firstLetter constructor parameter, which defaults to "#";
     * Room still maps it to friend_first_letter.
     */
    @ColumnInfo(name = "friend_first_letter") var friendFirstLetter: String = firstLetter

    override fun toString() = "Friend(userID=$userID, friendID=$friendID, friendName=$friendName, alias=$alias, isStart=$isStart, letter=$friendFirstLetter)"
}
