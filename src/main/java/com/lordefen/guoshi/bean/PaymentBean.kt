package com.lordefen.guoshi.bean

/** Page data of payment: the channel (alipay, weixin, jdpay) and that channel's order parameters. */
class PaymentBean(var channel: String? = null, var params: Params = Params()) {
    class Params(
        var params: String? = null,
        var noncestr: String? = null,
        var partnerid: String? = null,
        var prepayid: String? = null,
        var timestamp: String? = null,
        var appid: String? = null,
        var sign: String? = null,
        var orderId: String? = null,
        var merchant: String? = null,
        var singData: String? = null
    )
}
