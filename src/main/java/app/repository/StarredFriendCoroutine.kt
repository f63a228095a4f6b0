/*
 * Toggles a friend's star on the server, then mirrors the new state in the local friend table. It
 * returns the text to show the user: a localized success message, the server's message on a non-1
 * code, or a fixed network-error text when the response can't be parsed.
 */
package app.repository

import app.chat.R
import app.common.getFirstLetter
import app.common.getResString
import app.common.safeToJSON
import app.message2.Friend
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.MsgResult

suspend fun starredFriendCoroutine(friend: Friend): String? {
    val params = HashMap<String, Any>()
    // Throws if the friend has no user attached.
    val userID = friend.user!!.userID
    params["account"] = userID
    val result = ApiClient.instance.generatePost("https://im.example/setStarFriend", 1, params)
    val msgResult = result.safeToJSON(MsgResult::class.java)
    msgResult?.let {
        if (msgResult.code == 1) {
            // friend.isStart is still the old state, so !friend.isStart is the new one and the
            // next two branches turn on it.
            getDb(IMRepository.instance).friendDao().setStarFriend(userID, !friend.isStart)
            val letter: String
            // A newly starred friend is grouped under the starred label. An unstarred friend goes
            // back under the first letter of its alias, or of its name when it has no alias.
            letter = if (!friend.isStart) {
                getResString(R.string.label_starred)
            } else {
                if (!friend.alias.isNullOrEmpty()) {
                    getFirstLetter(friend.alias!!)
                }else {
                    getFirstLetter(friend.user!!.name)
                }
            }
            getDb(IMRepository.instance).friendDao().updateStarred(userID, !friend.isStart, letter)
            return if (!friend.isStart) {
                getResString(R.string.starred_success)
            } else {
                getResString(R.string.remove_star_success)
            }
        } else {
            return msgResult.msg
        }
    }
    return "网络在开小差，请稍候重试！"
}
