package app.repository

import app.common.safeToJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.MsgResult

/**
 * 协程：添加群成员
 */
suspend fun addMembersCoroutine(groupID: String, members: List<String>) = safeToJSON(ApiClient.instance.generatePost("https://im-api.example/memberInvite", 1, hashMapOf<String, Any>("target_group" to groupID, "member" to members)), MsgResult::class.java)
