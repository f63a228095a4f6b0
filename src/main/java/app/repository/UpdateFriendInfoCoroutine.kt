/*
 * Refreshes a stored friend's profile from the server and pushes any name or avatar change into
 * the user row, the friend row and the single-chat conversation. Nothing happens for an ID with no
 * local friend row, an unparseable response, or a code other than 1.
 */
package app.repository

import app.alert2.ImHolder
import app.chat.R
import app.common.getFirstLetter
import app.common.getResString
import app.common.safeToJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.UserResult

suspend fun updateFriendInfoCoroutine(userID: String) {
    val friend = getDb(IMRepository.instance).friendDao().executeDetailFriend(userID)
    if (friend != null) {
        val params = HashMap<String, Any>()
        params["account"] = friend.user!!.userID
        val string = ApiClient.instance.generatePost("https://im.example/getUserInfo", 1, params)
        val userResult = string.safeToJSON(UserResult::class.java)
        if (userResult != null) {
            if (userResult.code == 1) {
                val userinfo = userResult.result
                //更新firstLetter
                var firstLetter: String
                // The letter follows the same rule as elsewhere: the starred label wins, then the
                // alias, then the newly fetched name.
                if (friend.isStart) {
                    firstLetter = getResString(R.string.label_starred)
                } else {
                    firstLetter = if (friend.alias.isNullOrEmpty()) {
                        getFirstLetter(userinfo.name)
                    } else {
                        getFirstLetter(friend.alias!!)
                    }
                }
                ImHolder.i("updateFriendEnd", System.currentTimeMillis().toString())
                //资料是否有变化
                val avatarChanged = userinfo.avatar != friend.user!!.avatar
                val nameChanged = userinfo.name != friend.user!!.name
                // When neither the name nor the avatar differs, it returns before any write, so
                // the computed letter is dropped.
                if (!nameChanged && !avatarChanged) return
                getDb(IMRepository.instance).userDao().updateUser(userinfo)
                //更新联系人名字、头像、首字母
                getDb(IMRepository.instance).friendDao().updateFriend(
                    userinfo.userID,
                    userinfo.name,
                    userinfo.avatar,
                    firstLetter
                )

                //更新会话（1 = 单聊）
                if (friend.alias.isNullOrEmpty() && nameChanged) {
                    ConversationRepository.instance.updateConversationName(userID, 1, userinfo.name)
                }
                if (avatarChanged) {
                    ConversationRepository.instance.updateConversationAvatar(userID, 1, userinfo.avatar)
                }
            }
        }
    }
}
