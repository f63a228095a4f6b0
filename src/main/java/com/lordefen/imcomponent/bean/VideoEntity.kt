package com.lordefen.imcomponent.bean

/** One video of the device's media store, as the video picker lists it. */
class VideoEntity {
    var ID: Int = 0
    var title: String? = null
    var filePath: String = ""
    /** Milliseconds. */
    var duration: Int = 0
    /** Bytes. */
    var size: Int = 0
}
