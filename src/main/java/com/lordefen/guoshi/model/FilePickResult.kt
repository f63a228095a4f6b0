package com.lordefen.guoshi.model

/** Answer to the page's chooseImage / chooseQVideo: code 1 with the picked files' keys, or code 0. */
class FilePickResult(
    var type: String? = null,
    var code: Int = 0,
    var result: ArrayList<String>? = null
)
