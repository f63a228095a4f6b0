package app.repository

import app.common.safeToJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.MsgResult

/**
 * 协程：申请加群
 */
suspend fun applyGroupCoroutine(applyReason: String, targetID: String) = safeToJSON(ApiClient.instance.generatePost("https://im-api.example/apply", 1, hashMapOf<String, Any>("message" to applyReason, "target_id" to targetID, "type" to "group")), MsgResult::class.java)
