package com.lordefen.guoshi.bean

/** What is to be paid and what the account balance holds. */
data class PayDetail(val price: Double = 0.0, val accountPrice: Double = 0.0)
