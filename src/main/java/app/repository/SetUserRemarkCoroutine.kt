/*
 * Sends a new remark for a friend to the server and, only on success, updates the local friend row
 * and the single-chat conversation title.
 */
package app.repository

import app.alert2.ImHolder
import app.common.safeToJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.MsgResult

suspend fun setUserRemarkCoroutine(userID: String, remark: String?, firstLetter: String?, name: String?): Boolean {
    val params = HashMap<String, Any?>()
    params["target"] = userID
    params["remark"] = remark
    // Only the target and the remark are sent; firstLetter and name are used just for the local
    // updates.
    val result = ApiClient.instance.generatePost("https://im.example/friendsRemark", 1, params)
    ImHolder.i("修改备注结果", result)
    val msgResult = result.safeToJSON(MsgResult::class.java)
    msgResult?.let {
        val code = msgResult.code
        if (code == 1) {
            getDb(IMRepository.instance).friendDao().updateFriendRemark(userID, remark, firstLetter)
            // Clearing the remark with null or "" sets the conversation title back to the friend's
            // own name.
            val remarkName: String? = if (remark.isNullOrEmpty()) {
                name
            } else {
                remark
            }
            // 1 = single chat
            ConversationRepository.instance.updateConversationName(userID, 1, remarkName)
            return true

        } else {
            return false
        }
    }

    // An unparseable response also reports false, as does any code other than 1.
    return false
}
