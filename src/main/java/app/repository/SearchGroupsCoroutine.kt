package app.repository

import app.common.parseJSON
import app.net.ApiClient
import com.lordefen.imsdk.model.compatible_bean.GroupList

/**
 * 协程：搜索群
 * @param keywords 搜索关键字
 */
suspend fun searchGroupsCoroutine(keywords: String) = parseJSON(ApiClient.instance.generatePost("https://im-api.example/v0/Api/groupSearch", 1, hashMapOf<String, Any>("keywords" to keywords)), GroupList::class.java).let { GroupConverterKt.toGroups(it) }
