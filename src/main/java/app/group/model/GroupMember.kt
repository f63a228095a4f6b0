/*
 * A Room row of table group_member, keyed by the pair of group_id and user_id, so a user has at
 * most one row per group. The admin, avatar, alis and name arguments are plain constructor
 * parameters that only seed the stored properties isHold, userAvatar, alias and userName.
 */
package app.group.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A member of a group; isHold marks the group owner (admin). */
@Entity(tableName = "group_member", primaryKeys = ["group_id", "user_id"])
class GroupMember(
    @ColumnInfo(name = "group_id") var groupID: String = "",
    @ColumnInfo(name = "user_id") var userID: String = "",
    admin: Boolean = false,
    avatar: String = "",
    alis: String? = null,
    name: String? = null,
    @ColumnInfo(name = "friend_alias") var friendAlias: String? = null,
) {
    @ColumnInfo(name = "is_hold") var isHold: Boolean = admin
    @ColumnInfo(name = "user_avatar") var userAvatar: String = avatar
    @ColumnInfo(name = "alias") var alias: String? = alis
    @ColumnInfo(name = "user_name") var userName: String? = name

    override fun toString() = "GroupMember(groupID=$groupID, userID=$userID, isHold=$isHold, userName=$userName, alias=$alias)"
}
