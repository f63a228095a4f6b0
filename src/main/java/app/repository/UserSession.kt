package app.repository

import app.chat.userAccount
import app.prefs.PrefsCache

/** Who is logged in to IM: the account TencentIMManager stored at login, null when nobody is. */
object UserSession {
    val instance: UserSession = this
    val loginUser: String?
        get() = PrefsCache.userAccount().takeIf { it.isNotEmpty() }
}
