package app.group.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/** A user known to the IM store; the IM account is stored in the `account` column. remark comes from the server only. */
@Entity(tableName = "users")
class UserInfo(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "account") var userID: String = "",
    @ColumnInfo(name = "avatar") var avatar: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "qr_code") var qrCode: String? = null,
    @ColumnInfo(name = "signature") var signature: String? = null,
    @ColumnInfo(name = "art_account") var artAccount: String? = null,
    @ColumnInfo(name = "gender") var gender: Int = 0,
    @ColumnInfo(name = "is_allow_live") var isAllowLive: Boolean = false,
    @ColumnInfo(name = "is_first_login") var isFirstLogin: Boolean = false,
) : Serializable {
    @Ignore var remark: String? = null

    /** From user searches: friend, stranger or self. */
    @Ignore var status: String? = null

    override fun toString() = "UserInfo(id=$id, userID=$userID, name=$name, avatar=$avatar, gender=$gender)"
}
