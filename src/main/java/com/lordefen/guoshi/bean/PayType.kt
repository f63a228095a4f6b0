package com.lordefen.guoshi.bean

/** One way to pay in the pay-type chooser: its name, plain and coloured icon glyphs, and whether it can be chosen. */
data class PayType @JvmOverloads constructor(
    val name: String,
    val icon: String,
    val colorIcon: String,
    val enable: Boolean = true
)
