package com.lordefen.guoshi.bean

/** Page data of the bridge's chatWithStranger: whom to chat with, and the product to show in the chat. */
class ChatWithStrangerBean(
    var userId: String? = null,
    var user: User? = null,
    var shop: Any? = null
) {
    class User(var userId: String? = null)
}
