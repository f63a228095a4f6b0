package com.lordefen.guoshi.bean

/** Page data of chooseImage: how many images, from "album" or the camera. */
class ChooseImageBean(var count: Int = 1, var sourceType: String? = null)
