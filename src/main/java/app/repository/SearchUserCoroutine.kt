/*
 * Sends the keyword to the user-search endpoint and returns the parsed user, or null if the
 * response won't parse.
 */
package app.repository

import app.alert2.ImHolder
import app.common.safeToJSON
import app.group.model.UserInfo
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.UserResult

suspend fun searchUserCoroutine(keyword: String): UserInfo? {
    val params = HashMap<String, Any>()
    params["keywords"] = keyword

    val result =  ApiClient.instance.generatePost("https://im.example/userSearch", 1, params)
    val userResult = result.safeToJSON(UserResult::class.java)
    ImHolder.i("searchUser", userResult.toString())
    // Any code except 0 returns the user, so code 1 and code 2 both count as a match.
    if (userResult != null && userResult.code != 0) {
        return userResult.result
    }
    return null
}
