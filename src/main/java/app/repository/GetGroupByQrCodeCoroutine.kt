package app.repository

import app.common.safeToJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.bean.SearchGroupResult

/**
 * 协程：通过二维码获取群信息
 * @param qrCode 二维码
 */
suspend fun getGroupByQrCodeCoroutine(qrCode: String) = ApiClient.instance.generatePost("https://im-api.example/QRCodeScan", 1, hashMapOf<String, Any>("type" to "group", "qr_code" to qrCode)).let { response -> try { val temp = safeToJSON(response, SearchGroupResult::class.java); if (temp?.code == 1) GroupConverterKt.toGroup(temp.result) else null } catch (e: Exception) { null } }
