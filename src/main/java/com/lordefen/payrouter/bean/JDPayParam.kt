package com.lordefen.payrouter.bean

import java.io.Serializable

/** A JD pay order, handed to JdPayActivity under the "param" extra. */
class JDPayParam(
    val orderId: String,
    val merchant: String,
    val signData: String,
    val appId: String?
) : Serializable
