package model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import app.group.model.UserInfo

/** A users row joined with the friend row's alias and star (a stranger has only user set). */
class FriendDetail : java.io.Serializable {
    @Embedded var user: UserInfo? = null
    @ColumnInfo(name = "alias") var alias: String? = null
    @ColumnInfo(name = "is_starred") var isStart: Boolean = false

    val superstar: Boolean get() = isStart
    val userID: String get() = user?.userID ?: ""
    val id: String get() = userID

    override fun toString() = "FriendDetail(user=$user, alias=$alias, isStart=$isStart)"
}
