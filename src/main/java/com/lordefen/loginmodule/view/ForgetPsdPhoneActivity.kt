/*
 * Collects a phone number and asks the presenter to send a reset or bind SMS code. The presenter
 * answers through getForgetCode. On success this screen opens ForgetPsdCodeActivity with the
 * phone, the countdown time and the incoming type, then closes itself. The type extra, read in
 * onCreate, sets the title, the hint visibility and where the back button goes. While alive, the
 * instance is kept in the companion's forget_phone.
 */
package com.lordefen.loginmodule.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.commonbase.mvp.MBCTitleActivity
import com.lordefen.loginmodule.R
import com.lordefen.loginmodule.contract.ForgetPwdContract
import com.lordefen.loginmodule.databinding.ForgetPsdPhoneLayoutBinding
import account.ForgetPresenterImpl
import app.theme.ThemeStyles

@Route(path = "/login/forget")
class ForgetPsdPhoneActivity : MBCTitleActivity<ForgetPsdPhoneLayoutBinding, ForgetPwdContract.ForgetPwdPresenter>(), ForgetPwdContract.ForgetPwdView {

    /**
     * Null when the launching intent has no "type" extra; passed on unchanged to the code screen.
     */
    var type: String? = null
    var time: Int = 0

    /**
     * Sends the raw field text; the only length check is the button enabling in onTextChanged.
     */
    fun execute(v: View?) {
        val phone = mBinding.psdPhone.text.toString()
        mPresenter.getForgetCode(phone)

    }

    override fun getForgetCode(code: String, result: String) {
        // Posts to the main thread, so the toasts and startActivity run there whatever thread the
        // presenter calls from.
        runOnUiThread {
            val phone = mBinding.psdPhone.text.toString()
            if (code == "1") {
                toast( getString(R.string.login_text_sms_has_sent))
                // For example, a result of "60" gives time 60, which the code screen receives as
                // its "time" extra.
                time = result.toInt()
                startActivity(ForgetPsdCodeActivity.getInstance(this).putExtra("time", time).putExtra("phone", phone).putExtra("type", type))
                finish()
            } else if (code == "0") {
                toast(result)
            } else {
                Log.e(TAG, result)
                toast("网络在开小差，请稍候重试！")
            }
        }

    }

    override fun confirmCode(code: String, result: String) {}

    override fun onDestroy() {
        // The identity check clears the shared reference only if it still points to this instance,
        // so a newer instance stored later is kept.
        if (forget_phone === this) {
            forget_phone = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type")
        // "login" and "bind" show the bind-phone screen, anything else resets the password
        if (type == "login" || type == "bind") {
            mTitleBinding.titleName.text = getString(R.string.login_text_bind_phone)
            mBinding.tvBindHint.visibility = View.VISIBLE
        } else {
            mTitleBinding.titleName.text = getString(R.string.login_text_reset_password)
            mBinding.tvBindHint.visibility = View.GONE
        }
        forget_phone = this
        findViewById<View>(R.id.title_back).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // equals on a nullable String returns false for null, so a missing type falls
                // through to opening LoginActivity.
                if (type.equals("bind")) {
                    finish()
                } else {
                    startActivity(LoginActivity.newInstance(this@ForgetPsdPhoneActivity).putExtra("type", "pass"))
                    finish()
                }
            }
        }
        ThemeStyles.btnBigStates(mBinding.psdPhoneSure)
        mBinding.psdPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Enabled at exactly 11 characters: 10 or 12 characters disable the button.
                mBinding.psdPhoneSure.isEnabled = s.length == 11
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun initPresenter(): ForgetPresenterImpl {
        return ForgetPresenterImpl(this)
    }

    override fun bindMobile(code: String, `object`: Any?) {

    }

    companion object {
        var forget_phone: Activity? = null
        const val TAG = "ForgetPsdPhoneActivity"

        fun getInstance(activity: Activity?): Intent {
            return Intent(activity, ForgetPsdPhoneActivity::class.java)
        }
    }

}
