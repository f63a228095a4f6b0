package com.lordefen.guoshi.bean

/** Page data of openLocation: the place to show on the map. */
class LocationBean(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String? = null,
    var address: String? = null
)
