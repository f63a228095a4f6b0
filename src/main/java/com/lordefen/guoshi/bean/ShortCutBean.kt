package com.lordefen.guoshi.bean

/** Page data of ondesk: the page a home-screen shortcut opens, its label and icon url. */
class ShortCutBean(
    var title: String? = null,
    var url: String? = null,
    var image: String? = null,
    var isRemoveHeader: Boolean = false
)
