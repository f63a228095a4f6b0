package app.repository

import app.common.parseJSON
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.NormalResult

/**
 * 协程：踢除群成员
 */
suspend fun removeMembersCoroutine(groupID: String, members: List<String>) = parseJSON(ApiClient.instance.generatePost("https://im-api.example/memberDel", 1, hashMapOf<String, Any>("target" to groupID, "member" to members)), NormalResult::class.java)
