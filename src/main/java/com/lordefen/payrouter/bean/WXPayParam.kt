package com.lordefen.payrouter.bean

import java.io.Serializable

/** The fields of a WeChat pay order, as the page sends them. */
class WXPayParam(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
) : Serializable
