package com.lordefen.imsdk.model.bean

/** One emoji of the chat's emoji pages: the text code it stands for in a message and its icon. */
class EaseEmojicon(var icon: Int = 0, var emojiText: String = "")
