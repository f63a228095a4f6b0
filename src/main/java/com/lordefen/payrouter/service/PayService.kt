package com.lordefen.payrouter.service

import android.app.Activity
import androidx.fragment.app.Fragment
import app.payment.PayBackCallback
import com.alibaba.android.arouter.facade.template.IProvider
import com.lordefen.payrouter.bean.JDPayParam
import com.lordefen.payrouter.bean.WXPayParam

/**
 * The pay service behind /pay/service: Alipay, WeChat pay and JD pay. Results come back through
 * PayBackCallback.payBack (Alipay, WeChat) or the activity result (JD).
 */
interface PayService : IProvider {
    fun configActivity(context: Activity?)

    fun aliPay(orderInfo: String?, callback: PayBackCallback?)

    fun wxPay(params: WXPayParam, callback: PayBackCallback)

    fun jdPay(fragment: Fragment, requestCode: Int, params: JDPayParam)

    fun jdPay(activity: Activity, requestCode: Int, params: JDPayParam)

    fun release()
}
