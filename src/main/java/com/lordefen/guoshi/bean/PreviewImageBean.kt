package com.lordefen.guoshi.bean

/** Page data of previewImage: the image urls, which one to show first (index / current url). */
class PreviewImageBean(
    var index: Int = 0,
    var current: String? = null,
    var urls: ArrayList<String>? = null
)
