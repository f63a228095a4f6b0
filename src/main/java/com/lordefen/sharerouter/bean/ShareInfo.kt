package com.lordefen.sharerouter.bean

/** What a page asks to share: a web page, or a WeChat mini program (pagePath, userName, appId, miniProgramType). */
class ShareInfo(
    var title: String? = null,
    var url: String? = null,
    var image: String? = null,
    var description: String? = null,
    var pagePath: String? = null,
    var userName: String? = null,
    var appId: String? = null,
    var miniProgramType: Int? = null
)
