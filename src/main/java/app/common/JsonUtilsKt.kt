/*
 * Converts JSON text to objects with fastjson or Gson, and objects back to text with Gson.
 * parseJSON first tries the caller's class, then NormalResult, and finally builds a reply with
 * code "-1". The other readers log failures through CommonScope and return null for empty or
 * unparsable input.
 */
@file:JvmName("JsonUtilsKt")

package app.common

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.lordefen.commonsdk.net.bean.BaseResult
import com.lordefen.commonsdk.net.bean.HttpResult
import com.lordefen.commonsdk.net.bean.NormalResult
import com.google.gson.Gson

fun parseJSON(s: String?, c: Class<*>?): BaseResult {
    var baseResult: BaseResult
    try {
        // If the parse result is null or is not a BaseResult, this cast throws, and control goes
        // to the NormalResult fallback.
        baseResult = JSON.parseObject(s, c) as BaseResult
    } catch (e: Exception) {
        CommonScope.e("第一次JSON转换异常", e.toString())
        try {
            // A null reply becomes a JSONException so that it reaches the same default below.
            // Exceptions other than JSONException propagate to the caller.
            baseResult = JSON.parseObject(s, NormalResult::class.java) ?: throw JSONException("empty reply")
        } catch (e1: JSONException) {
            CommonScope.e("第二次JSON转换异常", e.toString())
            baseResult = NormalResult()
            baseResult.code = "-1"
            val result = HttpResult()
            result.msg = e.toString()
            baseResult.result = result
        }
    }
    return baseResult
}

/**
 * 安全的json转换成数组
 */
fun <T> safeParseArray(s: String?, clazz: Class<T>): List<T>? {
    if (s.isNullOrEmpty()) {
        return null
    }
    var baseResult: List<T>? = null
    try {
        // Only JSONException is caught here and in safeParseObject, whereas safeToJSON catches
        // every Exception that Gson throws.
        baseResult = JSON.parseArray(s, clazz)
    } catch (e1: JSONException) {
        CommonScope.e("JSONException", e1.toString())
    }
    return baseResult
}

/**
 * 安全的json转换成对象
 */
fun <T> safeParseObject(s: String?, clazz: Class<T>): T? {
    if (s.isNullOrEmpty()) {
        return null
    }
    var baseResult: T? = null
    try {
        baseResult = JSON.parseObject(s, clazz)
    } catch (e1: JSONException) {
        CommonScope.e("JSONException", e1.toString())
    }
    return baseResult
}

/**
 * 安全的JSON转换成实体类
 */
fun <T> safeToJSON(s: String?, clazz: Class<T>): T? {
    if (s.isNullOrEmpty()) {
        return null
    }
    var baseResult: T? = null
    try {
        baseResult = Gson().fromJson(s, clazz)
    } catch (e1: Exception) {
        CommonScope.e("JSONException", e1.toString())
    }
    return baseResult
}

/**
 * 使用gson将对象转换为string
 */
fun toGsonString(any: Any): String {
    return Gson().toJson(any)
}

// Extension forms of the same helpers, for callers that write `json.parseJSON(C::class.java)`.
@JvmName("parseJSONOf")
fun String?.parseJSON(c: Class<*>?): BaseResult = parseJSON(this, c)

/**
 * Each extension compiles to a static method with the same JVM signature as the plain function it
 * wraps, so these distinct JvmName values are required.
 */
@JvmName("safeParseArrayOf")
fun <T> String?.safeParseArray(clazz: Class<T>): List<T>? = safeParseArray(this, clazz)

@JvmName("safeToJSONOf")
fun <T> String?.safeToJSON(clazz: Class<T>): T? = safeToJSON(this, clazz)
