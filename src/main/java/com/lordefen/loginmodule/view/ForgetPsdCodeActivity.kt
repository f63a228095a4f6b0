/*
 * Drives the SMS-code step of a password reset or phone binding. It reads the phone, the cooldown
 * in seconds and the flow type from the launching intent, starts a resend countdown, and sends the
 * typed code to the presenter. The presenter answers through the view callbacks with a string
 * code: "1" is success, "0" carries a server message, and anything else is treated as a network
 * failure. A confirmed reset opens ResetPsdActivity with the returned token, while a bind stores
 * the auth token and logs into IM before closing.
 */
package com.lordefen.loginmodule.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.lordefen.commonbase.mvp.MBCTitleActivity
import com.lordefen.commonsdk.net.bean.HttpResult
import com.lordefen.imsdk.service.IMService
import com.lordefen.loginmodule.contract.ForgetPwdContract
import com.lordefen.loginmodule.databinding.ForgetPsdPhoneLayoutBinding
import account.ForgetPresenterImpl
import app.common.getResString
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.R
import app.navigation2.Router
import app.net.TokenStore
import app.prefs.PrefsCache
import app.theme.ThemeStyles

class ForgetPsdCodeActivity : MBCTitleActivity<ForgetPsdPhoneLayoutBinding, ForgetPwdContract.ForgetPwdPresenter>(), 
    ForgetPwdContract.ForgetPwdView {

    /**
     * Cooldown in seconds, multiplied by 1000 for the timer, so 60 gives a 60000 ms countdown.
     */
    var time: Int = 0
    /**
     * Chooses the request in execute: "login" or "bind" go to bindPhone, and any other value,
     * including null, goes to confirmCode.
     */
    var type: String? = null
    var myCount: MyCount? = null
    var psd_phone_sure: Button? = null
    /**
     * Set in onCreate, and empty when the intent has no "phone" extra; being lateinit, reading it
     * before onCreate throws.
     */
    lateinit var str_phone: String

    companion object {
        const val TAG = "ForgetPsdCodeActivity"
        
        @JvmStatic
        fun getInstance(activity: Activity?): Intent {
            return Intent(activity, ForgetPsdCodeActivity::class.java)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // With the default of 0 the countdown ends at once, so resend is enabled straight away.
        time = intent.getIntExtra("time", 0)
        str_phone = intent.getStringExtra("phone") ?: ""
        type = intent.getStringExtra("type")
        
        mTitleBinding.titleName.text = getString(R.string.login_text_sms_forget_psd)
        mTitleBinding.titleBack.visibility = View.VISIBLE
        mTitleBinding.titleBack.setOnClickListener {
            finish()
        }
        
        mBinding.psdPhone.hint = getString(R.string.login_hint_input_sms_code)
        ThemeStyles.enableColor(mBinding.verificationCodeSendAgain)
        mBinding.hintText.text = getString(R.string.login_text_you_will_receive_a_message_tips)
        mBinding.verificationCodeSendAgain.visibility = View.VISIBLE
        psd_phone_sure = findViewById(R.id.psd_phone_sure)
        ThemeStyles.btnBigStates(mBinding.psdPhoneSure)
        myCount = MyCount((time * 1000).toLong(), 1000, mBinding.verificationCodeSendAgain)
        myCount!!.start()
        mBinding.psdPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit enables confirm, even clearing the field; execute disables it after
                // sending, and only another edit turns it back on.
                mBinding.psdPhoneSure.isEnabled = true
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initPresenter(): ForgetPresenterImpl {
        return ForgetPresenterImpl(this)
    }

    override fun getForgetCode(code: String, result: String) {
        // All work is posted to the UI thread, so the toasts and the timer's view are touched
        // there whatever thread the presenter calls from.
        runOnUiThread {
            if (code == "1") {
                toast("验证码已发送到您的手机上，请注意查收")
                // On success the result is the new cooldown in seconds; a non-numeric value makes
                // toInt throw NumberFormatException.
                time = result.toInt()
                // A fresh countdown with the new cooldown disables the resend view until it ends.
                myCount?.cancel()
                myCount = MyCount((time * 1000).toLong(), 1000, mBinding.verificationCodeSendAgain)
                myCount!!.start()
            } else if (code == "0") {
                toast(result)
            } else {
                Log.e(TAG, result)
                toast("网络在开小差，请稍候重试！")
            }
        }
    }

    override fun confirmCode(code: String, result: String) {
        if (code == "1") {
            PrefsCache.putString("phone", str_phone)
            // Here the result is the pass token, handed on as the "pass_token" extra after the
            // phone is saved under "phone".
            startActivity(
                ResetPsdActivity.getInstance(this@ForgetPsdCodeActivity)
                    .putExtra("pass_token", result)
            )
            // Also closes the earlier phone-entry screen, so the user does not land back on it.
            if (ForgetPsdPhoneActivity.forget_phone != null)
                ForgetPsdPhoneActivity.forget_phone!!.finish()
            this@ForgetPsdCodeActivity.finish()
        } else if (code == "0") {
            runOnUiThread { toast(result) }
        } else {
            runOnUiThread {
                Log.e(TAG, result)
                toast("网络在开小差，请稍候重试！")
            }
        }
    }

    override fun bindMobile(code: String, result: Any?) {
        runOnUiThread {
            if (code == "1") {
                // Both branches cast the result to HttpResult, so any other type throws
                // ClassCastException.
                val httpResult = result as HttpResult
                TokenStore.updateAuthToken(httpResult.auth_token)
                // loginIM runs on the IO dispatcher. If Router finds no IMService, the status is
                // null and is treated as a failure. Either way both screens close, and only the
                // toast differs.
                CoroutineScope(Dispatchers.IO).launch {
                    val im_login_status = Router.navigateService(IMService::class.java)?.loginIM()
                    if (im_login_status == true) {
                        runOnUiThread { this@ForgetPsdCodeActivity.toast("绑定手机成功") }
                        if (ForgetPsdPhoneActivity.forget_phone != null)
                            ForgetPsdPhoneActivity.forget_phone!!.finish()
                        this@ForgetPsdCodeActivity.finish()
                    } else {
                        runOnUiThread { this@ForgetPsdCodeActivity.toast("绑定手机失败") }
                        if (ForgetPsdPhoneActivity.forget_phone != null)
                            ForgetPsdPhoneActivity.forget_phone!!.finish()
                        this@ForgetPsdCodeActivity.finish()
                    }
                }
            } else {
                val httpResult = result as HttpResult
                Toast.makeText(this@ForgetPsdCodeActivity, httpResult.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        // The superclass call finishes this screen first, and then the home intent below is
        // started.
        super.onBackPressed()
        // Go to the home screen after leaving this screen
        val intent21 = Intent(Intent.ACTION_MAIN)
        intent21.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent21.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent21)
    }

    fun execute(v: View?) {
        val psdCode = mBinding.psdPhone!!.text.toString()
        // && binds tighter than ||, so this reads as (type is non-empty and "login") or type is
        // "bind".
        if (!TextUtils.isEmpty(type) && type == "login" ||
            type == "bind"
        ) {
            mPresenter.bindPhone(str_phone, psdCode, type)
            mBinding.psdPhoneSure.isEnabled = false
        } else {
            mPresenter.confirmCode(str_phone, psdCode)
            mBinding.psdPhoneSure.isEnabled = false
        }
    }

    fun resend(view: View?) {
        // The countdown restarts only when getForgetCode later reports "1".
        mPresenter.getForgetCode(str_phone)
    }

    /**
     * Holds the resend view through a WeakReference, so a running timer does not keep it alive.
     * Each tick disables the view and shows the time left, and onFinish restores the plain label
     * and enables it.
     */
    class MyCount(millisInFuture: Long, countDownInterval: Long, view: TextView?) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private val mTvTime: WeakReference<TextView?> = WeakReference(view)

        override fun onFinish() {
            mTvTime.get()?.let { view ->
                view.text = getResString(R.string.login_text_resend_a_message_code)
                view.isEnabled = true
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            mTvTime.get()?.let { view ->
                view.text = getResString(R.string.login_text_resend_a_message_code) + "(" + millisUntilFinished / 1000 + " s)"
                view.isEnabled = false
            }
        }
    }
}
