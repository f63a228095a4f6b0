/*
 * Fetches one user's profile and overwrites the stored user row with it. Nothing is written when
 * the response won't parse or carries no result, and the response code is not checked.
 */
package app.repository

import app.common.safeToJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.UserResult

suspend fun syncUserInfoCoroutine(userID: String) {
    val params = HashMap<String, Any>()
    params["account"] = userID
    val result = ApiClient.instance.generatePost("https://im.example/getUserInfo", 1, params)
    val userResult = result.safeToJSON(UserResult::class.java)
    if (userResult != null) {
        val userinfo = userResult.result
        if (userinfo != null) {
            getDb(IMRepository.instance).userDao().updateUser(userinfo)
        }
    }
}
