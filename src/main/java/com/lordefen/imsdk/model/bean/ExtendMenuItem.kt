package com.lordefen.imsdk.model.bean

/** One entry of the chat's extend menu: icon text, background and name. */
class ExtendMenuItem(var image: String, var backgroundRes: Int, var name: String)
