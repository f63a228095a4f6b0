package com.lordefen.guoshi.bean

/** Page data of ajaxRequest: url, method (type), api_type (1 signed in, 2 access token only). */
class JsBridgeHttpContent(
    var url: String? = null,
    var type: String? = null,
    var api_type: Int = 0
)
