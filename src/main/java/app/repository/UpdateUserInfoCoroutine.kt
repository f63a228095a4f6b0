/*
 * Sends one profile field edit to the server and, if it succeeds, applies the change to the
 * in-memory current user through the repository. The server response is returned either way. If
 * parseJSON returns null, the non-null cast throws to the caller.
 */
package app.repository

import app.common.parseJSON
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.NormalResult

suspend fun updateUserInfoCoroutine(key: String, value: String): NormalResult {
    val params = HashMap<String, Any>()
    // The key "art_account" is sent as type "account", but its value is still matched as
    // "art_account" below.
    if (key == "art_account") {
        params["type"] = "account"
    } else {
        params["type"] = key
    }
    params["value"] = value

    val json = ApiClient.instance.generatePost("https://api.example/apiCenter/editUserInfo", 1, params)
    val result = json.parseJSON(NormalResult::class.java) as NormalResult
    // The code is compared as the string "1". A key not listed below is still sent, but nothing
    // changes locally.
    if (result.code == "1") {
        when (key) {
            "name" -> {
                IMRepository.instance.updateName(value)
            }
            "avatar" -> {
                // The avatar is stored from the URL the server returns, not from the value that
                // was sent.
                val url = result.result.url
                IMRepository.instance.updateUserAvatar(url)
            }
            "gender" -> {
                // A non-numeric gender falls back to -1, so "2" stores 2 and "x" stores -1.
                IMRepository.instance.updateUserGender(value.toIntOrNull() ?: -1)
            }
            "signature" -> {
                IMRepository.instance.updateUserSignature(value)
            }
            "art_account" -> {
                IMRepository.instance.updateArtAccount(value)
            }
        }
    }
    return result
}
