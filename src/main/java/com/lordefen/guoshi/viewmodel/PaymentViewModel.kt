package com.lordefen.guoshi.viewmodel

import android.os.Bundle
import app.base.BaseViewModel
import com.lordefen.guoshi.bean.PayDetail

/** The pay-type chooser's model: the payment as the screen's extras give it ("price", "accountPrice"). */
class PaymentViewModel(extras: Bundle?) : BaseViewModel(extras) {
    val payDetail = PayDetail(extras?.getDouble("price") ?: 0.0, extras?.getDouble("accountPrice") ?: 0.0)
}
