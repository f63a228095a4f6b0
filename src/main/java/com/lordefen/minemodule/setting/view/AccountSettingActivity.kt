package com.lordefen.minemodule.setting.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.lordefen.commonbase.mvp.MBCTitleActivity
import com.lordefen.guoshi.WXCardFaceObserver
import com.lordefen.guoshi.WXManager
import com.lordefen.guoshi.WXResult
import app.mine.config.R
import app.binding2.AccountSecurityBinding
import com.lordefen.minemodule.setting.bean.UserInfoStatus
import app.setting.contract.AccountContract
import app.account2.AccountPresenter
import io.reactivex.disposables.Disposable
import app.navigation2.Router
import app.theme.ThemeHolder

class AccountSettingActivity : MBCTitleActivity<AccountSecurityBinding, AccountContract.AccountPresenter>(),
        AccountContract.AccountView, View.OnClickListener {

    var password: Boolean = false
    var bindStatus: String? = null
    var dialog: Dialog? = null
    var user_account: String? = null
    var old_pass: EditText? = null
    var cancel: Button? = null
    var sure: Button? = null

    private fun showDialog() {
        // Each call builds a new Dialog and overwrites the stored reference.
        dialog = Dialog(this@AccountSettingActivity, R.style.dialog)
        dialog!!.setContentView(R.layout.setting_account_psd_dialog)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        old_pass = dialog!!.findViewById(R.id.edit_psd_old) as EditText
        cancel = dialog!!.findViewById(R.id.cancel) as Button
        sure = dialog!!.findViewById(R.id.sure) as Button
        sure!!.setTextColor(ThemeHolder.getLordefenTheme().littleBtnNormalColor)
        val lineView = dialog!!.findViewById<View>(R.id.pass_view_line)
        lineView.setBackgroundColor(ThemeHolder.getLordefenTheme().littleBtnNormalColor)
        dialog!!.show()
        cancel!!.setOnClickListener {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
        sure!!.setOnClickListener(View.OnClickListener {
            val psd = old_pass!!.text.toString()
            if (TextUtils.isEmpty(psd)) {
                toast(getString(R.string.mine_text_password_not_null))
                return@OnClickListener
            }
            // Only a non-empty entry reaches the presenter; its answer arrives in confirmOldPsd.
            mPresenter.confirmOldPsd(psd)
        })

    }

    private fun initView() {
        mTitleBinding.titleName.setText(getString(R.string.mine_text_security))
        mTitleBinding.titleBack.setVisibility(View.VISIBLE)

        mBinding.tvWechat.setOnClickListener(this)
        mBinding.accountPhone.setOnClickListener(this)
    }

    override fun bindWeChat(status: String) {
        // View updates are posted to the main thread whatever thread the presenter calls from.
        runOnUiThread {
            if (status == "1") {
                this@AccountSettingActivity.toast("微信绑定成功")
                mBinding.tvWechat!!.setText("已绑定")
            } else {
                this@AccountSettingActivity.toast("微信绑定失败")
            }
        }

    }

    override fun accountInfo(o: Any?) {

    }

    override fun checkPwdStatus(status: String, o: Any?) {
        runOnUiThread {
            if (status == "1") {
                val resp = o as UserInfoStatus?
                if (resp == null) {
                    mBinding.accountYimeng.text = "未设置"
                    mBinding.accountPhone.text = "未设置"
                    return@runOnUiThread
                } else {
                    mBinding.accountYimeng.text = if (TextUtils.isEmpty(resp.account)) "未设置" else resp.account
                    mBinding.accountPhone.text = if (TextUtils.isEmpty(resp.phone)) "未设置" else resp.phone
                }
                // Which of phone and WeChat still need binding decides labels and clickability
                val status2 = !resp.isNeed_bind_phone && resp.isNeed_bind_wechat
                if (status2) {
                    mBinding.tvWechat.text = "未绑定"
                    mBinding.accountPhone.text = "已绑定"
                    mBinding.accountPhone.isClickable = false
                    mBinding.tvWechat.isClickable = true
                } else if (resp.isNeed_bind_phone && !resp.isNeed_bind_wechat) {
                    mBinding.tvWechat.text = "已绑定"
                    mBinding.accountPhone.text = "未绑定"
                    mBinding.accountPhone.isClickable = true
                    mBinding.tvWechat.isClickable = false
                } else if (resp.isNeed_bind_phone && resp.isNeed_bind_wechat) {
                    mBinding.tvWechat.text = "未绑定"
                    mBinding.accountPhone.text = "未绑定"
                    mBinding.accountPhone.isClickable = true
                    mBinding.tvWechat.isClickable = true
                } else {
                    mBinding.tvWechat.text = "已绑定"
                    mBinding.accountPhone.text = "已绑定"
                    mBinding.accountPhone.isClickable = false
                    mBinding.tvWechat.isClickable = false
                }
                // The password row shows whether a password is set.
                password=resp.isSet_pwd
                if (password) {
                    mBinding.accountPsd.setText(getString(R.string.mine_text_change))
                } else {
                    mBinding.accountPsd.setText(getString(R.string.mine_text_setting))
                }

            } else {
                // On any status other than "1", o is expected to be a String message; any other
                // type throws here.
                resultCode(status, o as String)
            }
        }
    }

    override fun confirmOldPsd(status: String, psd: String?) {
        runOnUiThread {
            if (status == "1") {
                // The verified old password is forwarded so the next screen can change it.
                startActivity(SettingPasswordActivity.getInstance(this).putExtra("password", 1).putExtra("oldPassword", psd))
                // The dialog closes only after verification succeeds; on failure it stays open for
                // another try.
                if (dialog != null) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                }
            } else {
                // A null message falls back to a generic network error text.
                resultCode(status, psd ?: "网络在开小差，请稍候重试！")
            }
        }
    }

    override fun setPassword(status: String, psd: String?) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.account_phone -> {
                // The forget-password route is reused for phone binding through the "bind" type
                // extra.
                val route = Router.getNavigateDestination("/login/forget")
                startActivity(Intent(this, route).putExtra("type", "bind"))
            }
            R.id.tv_wechat -> {
                WXManager.INSTANCE.requestWXAuth(this)
            }
        }
    }

    private var wxSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // Only STATE.OK results trigger binding; other states are ignored. A null code with
        // STATE.OK throws. The subscription lives from onCreate until it is disposed in onDestroy.
        wxSubscription = WXCardFaceObserver.INSTANCE.getWXActionObserver().subscribe { result ->
            when (result.state) {
                WXResult.STATE.OK -> {
                    val WX_Code = result.code!!
                    mPresenter.bindWeChat(WX_Code)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (wxSubscription != null) wxSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so labels and the password flag refresh after returning from the
        // password or binding screens.
        mPresenter.getUserInfoStatus()
    }

    /**
     * With a password set, the old one must be verified in the dialog first; otherwise the setting
     * screen opens directly.
     */
    fun setPsd(view: View?) {
        if (password) {
            showDialog()
        } else {
            startActivity(SettingPasswordActivity.getInstance(this).putExtra("password", 0))
        }
    }


    companion object {
        fun getInstance(context: Activity?): Intent {
            return Intent(context, AccountSettingActivity::class.java)
        }
    }

    override fun initPresenter(): AccountPresenter {
        return AccountPresenter(this)
    }
}
