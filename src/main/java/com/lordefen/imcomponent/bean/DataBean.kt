package com.lordefen.imcomponent.bean

import java.io.Serializable

/** A live show preview pushed into a chat (a live card message's custom data). */
class DataBean : Serializable {
    var room_id: Int = 0
    var brief: String? = null
    var image: String? = null
    var open_time: String? = null
    var isChecked: Boolean = false
    /** Card kind: 3, a live show preview. */
    var type: Int = 3
}
