/*
 * Reports whether the local friend table has a row for this ID.
 */
package app.repository

suspend fun isFriendCoroutine(friendID: String): Boolean {
    val friend = getDb(IMRepository.instance).friendDao().executeDetailFriend(friendID)
    if (friend != null) {
        return true
    }
    return false
}
