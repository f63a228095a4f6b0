package com.lordefen.sharerouter.bean

/** What a page asks to share: a web page, or a WeChat mini program (pagePath, userName, appId, miniProgramType). */
class ShareInfo(
    var title: String = "",
    var url: String = "",
    var image: String = "",
    var description: String = "",
    var pagePath: String? = null,
    var userName: String? = null,
    var appId: String? = null,
    var miniProgramType: Int? = null
)
