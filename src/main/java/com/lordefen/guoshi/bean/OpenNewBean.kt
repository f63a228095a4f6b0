package com.lordefen.guoshi.bean

/** Page data of openNew: the page to open, its title, whether it replaces this one and hides the header. */
class OpenNewBean(
    var url: String? = null,
    var pageTitle: String? = null,
    var replace: Boolean = false,
    var removeHeader: Boolean = false
)
