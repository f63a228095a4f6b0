package com.lordefen.guoshi.bean

/** Page data of superShare: text and image urls to hand to WeChat. */
class SuperShareBean(var text: String? = null, var images: ArrayList<String> = ArrayList())
