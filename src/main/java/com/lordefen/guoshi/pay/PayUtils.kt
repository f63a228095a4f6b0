/*
 * Payment service under a route path that starts Alipay, WeChat and JD payments. configActivity
 * must supply an Activity before aliPay or the four-argument jdPay, because both cast context to
 * Activity. aliPay runs the blocking SDK call on BoundedThreadPool and posts the result map to
 * PayHandler. PayHandler shows a toast and reports "1" for status "9000" or "2" otherwise. wxPay
 * stores the app id, registers the API, sends a PayReq and passes its callback to
 * WXPayEntryActivity.
 */
package com.lordefen.guoshi.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.common.BoundedThreadPool
import app.jdpay.JdAuthorizer
import app.prefs.PrefsCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.guoshi.wxapi.WXPayEntryActivity
import com.lordefen.payrouter.bean.JDPayParam
import com.lordefen.payrouter.bean.WXPayParam
import app.payment.PayBackCallback as PayCallBack
import com.lordefen.payrouter.service.PayService
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

@Route(path = "/pay/service")
class PayUtils : PayService {


    /**
     * Only registerWX assigns this, and only wxPay calls registerWX, so it is rebuilt on every
     * WeChat payment.
     */
    private lateinit var wxapi: IWXAPI
    /**
     * A new handler is created on each aliPay call, so only the most recent call's callback is
     * reported.
     */
    private lateinit var mHandler: PayHandler
    private var context: Context? = null
    /**
     * Read back from PrefsCache, so the app id saved by wxPay is the one registered.
     */
    private var wx_id: String? = null
    var payCallBack: PayCallBack? = null

    companion object {
        /**
         * Message codes for PayHandler; the shown code sends only SDK_PAY_FLAG.
         */
        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2
    }


    private fun registerWX() {
        wx_id = PrefsCache.getString("pay_wx_id", "")
        wxapi = WXAPIFactory.createWXAPI(context?.applicationContext, wx_id, true)
        wxapi.registerApp(wx_id)
    }


    override fun aliPay(orderInfo: String?, callback: PayCallBack?) {
        payCallBack = callback
        // Handler() binds to the calling thread's Looper, so aliPay must be called on a thread
        // that has one; handleMessage then runs there, not on the pool thread.
        mHandler = PayHandler(WeakReference(context), WeakReference(payCallBack))
        val payRunnable = Runnable {
            val alipay = PayTask(context as Activity)
            // payV2 blocks until the payment ends, which is why it runs on the pool instead of the
            // calling thread.
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            // The result map is cast back to Map<String?, String?> in handleMessage.
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        BoundedThreadPool.execute(payRunnable)
    }

    override fun configActivity(context: Activity?) {
        this.context = context
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode; params travel
     * under the "param" extra.
     */
    override fun jdPay(fragment: Fragment, requestCode: Int, params: JDPayParam) {
        fragment.startActivityForResult(
            Intent(
                fragment.context,
                JdPayActivity::class.java
            ).putExtra("param", params), requestCode
        )
    }

    override fun jdPay(activity: Activity, requestCode: Int, params: JDPayParam) {
        activity.startActivityForResult(
            Intent(activity, JdPayActivity::class.java).putExtra(
                "param",
                params
            ), requestCode
        )
    }


    fun jdPay(orderId: String?, merchant: String?, signData: String?, appid: String?) {
        val authorizer = JdAuthorizer()
        // The arguments are passed in the order appid, then signData, not in this method's
        // parameter order.
        authorizer.author(context as Activity, orderId, merchant, appid, signData)
    }

    /**
     * Clears only the strong references; mHandler and wxapi stay, and a pending PayHandler holds
     * just weak references.
     */
    override fun release() {
        context = null
        payCallBack = null
    }

    override fun init(context: Context?) {

    }

    override fun wxPay(params: WXPayParam, callback: PayCallBack) {
        // The app id must be stored first, because registerWX reads it back from PrefsCache.
        PrefsCache.putString("pay_wx_id", params.appid)
        registerWX()
        val request = PayReq()
        request.appId = params.appid
        request.packageValue = "Sign=WXPay"
        request.nonceStr = params.noncestr
        request.partnerId = params.partnerid
        request.prepayId = params.prepayid
        request.timeStamp = params.timestamp
        request.sign = params.sign
        wxapi.sendReq(request)
        // The callback goes to WXPayEntryActivity rather than payCallBack, so release() does not
        // drop it.
        WXPayEntryActivity.back(callback)
        // Once context is cleared, aliPay and jdPay need configActivity again before they can use
        // the Activity.
        context = null

    }

    /**
     * Weak references let the activity and callback be collected; a cleared reference silently
     * skips the toast or the report.
     */
    class PayHandler(
        val context: WeakReference<Context?>,
        val payCallBack: WeakReference<PayCallBack?>
    ) : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = PayResult(msg.obj as Map<String?, String?>)
                    result.result
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        context.get()?.let {
                            Toast.makeText(
                                it,
                                "支付成功", Toast.LENGTH_SHORT
                            ).show()
                        }
                        payCallBack.get()?.payBack("1")
                    } else {
                        context.get()?.let { Toast.makeText(it, "支付失败", Toast.LENGTH_SHORT).show() }
                        payCallBack.get()?.payBack("2")

                    }
                }
                // Both status "9000" and result code "200" are required; this branch only shows a
                // toast and calls no callback.
                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为“9000”且result_code 为200
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            result.resultCode,
                            "200"
                        )
                    ) {
                        context.get()?.let {
                            // The text comes from the application context, while the toast itself
                            // uses the weakly held context.
                            val text = CommonApplication.getContext().getString(R.string.authorization_success)
                            val authCode = String.format(
                                "authCode:%s",
                                result.authCode
                            )
                            // trimIndent strips the common indent, giving two lines: the text,
                            // then "authCode:" followed by the code.
                            Toast.makeText(
                                it,
                                """
                                    $text
                                    $authCode
                                    """.trimIndent(), Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // 其他状态值则为授权失败
                        context.get()?.let {
                            // Unlike the success message, the auth code is appended directly with
                            // no line break.
                            Toast.makeText(
                                it,
                                CommonApplication.getContext().getString(R.string.authorization_failure) +
                                    String.format(
                                        "authCode:%s",
                                        result.authCode
                                    ), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else -> {
                }
            }
        }

    }
}
