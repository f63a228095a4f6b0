/*
 * Room entity of the group table, keyed by the integer id. It is Serializable, so it can be put in
 * a Bundle or Intent. The @Ignore fields status and memberCount get no column, so groups read from
 * the table have them at null and 0.
 */
package app.group.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/** A group chat; the IM group id is stored in the `account` column. status and memberCount come from searches only. */
@Entity(tableName = "group")
class Group2(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "account") var groupID: String = "",
    @ColumnInfo(name = "avatar") var avatar: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "qr_code") var qrCode: String = "",
    @ColumnInfo(name = "intro") var intro: String = "",
    @ColumnInfo(name = "notice") var notice: String? = null,
    @ColumnInfo(name = "is_allow_join") var isAllowJoin: Boolean = false,
    @ColumnInfo(name = "is_allow_friend") var isAllowFriend: Boolean = false,
    @ColumnInfo(name = "is_allow_invite") var isAllowInvite: Boolean = false,
    @ColumnInfo(name = "is_mute_note") var isMuteNOTE: Boolean = false,
    @ColumnInfo(name = "is_on_screen_names") var isOnScreenNames: Boolean = false,
    @Ignore var status: String? = null,
    @Ignore var memberCount: Int = 0,
) : Serializable {
    /**
     * memberCount here is 0 for any group read from the table.
     */
    override fun toString() = "Group(id=$id, groupID=$groupID, name=$name, intro=$intro, memberCount=$memberCount)"
}
