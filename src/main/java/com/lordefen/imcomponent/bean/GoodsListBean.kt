package com.lordefen.imcomponent.bean

import java.io.Serializable

/** A product or auction lot pushed into a chat (a card message's custom data). */
class GoodsListBean : Serializable {
    var goods_name: String? = null
    var goods_price: String? = null
    var goods_image: String? = null
    var goods_url: String? = null
    var goods_jingle: String? = null
    /** Card kind: product or auction. */
    var type: Int = 0
}
