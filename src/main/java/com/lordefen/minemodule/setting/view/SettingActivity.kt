/*
 * Settings screen that sends each tapped row to its own screen or web page and runs sign-out. For
 * logout, execute shows a loading dialog and calls mPresenter.logout(); the logout(flag, message)
 * override closes that dialog and either sends a local "refreshLoginStatus" broadcast and
 * finishes, or shows a toast. The TextView fields are filled by initView, which onCreate calls
 * after super.onCreate. A child screen's 1002 result is passed back to this screen's caller.
 */
package com.lordefen.minemodule.setting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lordefen.commonbase.mvp.MBCTitleActivity
import com.lordefen.commonsdk.CommonApplication
import app.binding2.SettingActivityBinding
import app.setting.contract.SettingContract
import app.account2.SettingPresenter

import app.navigation2.Router
import app.prefs.PrefsCache
import app.mine.config.R
import app.widget.LoadingDialog

class SettingActivity : MBCTitleActivity<SettingActivityBinding, SettingContract.SettingPresenter>(), SettingContract.SettingView {
    private var tvAbout: TextView? = null
    private var tvPrivacyStatement: TextView? = null
    private var tvUserProtocol: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Supplies the presenter used as mPresenter, handing it this screen as the view.
     */
    override fun initPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    /**
     * Chooses the action from the tapped view's id; ids outside the four listed cases do nothing.
     */
    fun execute(view: View) {
        when (view.id) {
            R.id.about -> startActivity(Intent(this, AboutActivity::class.java))
            // Not logged in: open the login screen instead of account settings
            R.id.account_security -> if (PrefsCache.getInt("is_logining", 0) == 0) {
                Router.navigateActivity("/login/login")
            } else {
                startActivity(AccountSettingActivity.getInstance(this))
            }
            R.id.set_help_center -> {
                val cls = Router.getNavigateDestination("/web/activity")
                startActivity(Intent(this, cls)
                        .putExtra("url", "https://app.example/Contents/pages/help/lists/main")
                        .putExtra("titleName", getString(R.string.mine_text_help_center)))
            }
            R.id.logout -> {
                // The dialog stays visible until one of the two branches of logout(flag, message)
                // dismisses it.
                runOnUiThread { LoadingDialog.show(this, getString(R.string.mine_text_quiting)) }
                mPresenter.logout()
            }
        }
    }

    fun initView() {
        mTitleBinding.titleBack.visibility = View.VISIBLE
        mTitleBinding.titleName.text = getString(R.string.mine_text_setting)
        tvAbout = findViewById<TextView>(R.id.about)
        tvAbout!!.text = "关于示例应用"
        tvPrivacyStatement = findViewById<TextView>(R.id.privacy_statement)
        tvUserProtocol = findViewById<TextView>(R.id.user_protocol)
        // The privacy and user statement rows open the same "/web/statement" destination and
        // differ only in the "type" extra, "privacy" or "user".
        tvPrivacyStatement!!.setOnClickListener { 
            val cls = Router.getNavigateDestination("/web/statement")
            startActivity(Intent(this@SettingActivity, cls)
                    .putExtra("type", "privacy"))
        }
        mTitleBinding.titleBack.setOnClickListener { this@SettingActivity.finish() }
        tvUserProtocol!!.setOnClickListener {
            val cls = Router.getNavigateDestination("/web/statement")
            startActivity(Intent(this@SettingActivity, cls)
                    .putExtra("type", "user"))
        }
    }

    /**
     * On success the screen finishes after broadcasting; on failure it stays open, and a null
     * message falls back to the fixed toast text.
     */
    override fun logout(flag: Boolean, message: String?) {
        if (flag) {
            LoadingDialog.dismiss(this)
            // LocalBroadcastManager delivers only inside this app's process, to receivers
            // registered locally for the "refreshLoginStatus" action.
            val localBroadcastManager = LocalBroadcastManager.getInstance(CommonApplication.getContext())
            val intent = Intent()
            intent.action = "refreshLoginStatus"
            intent.flags = Intent.FLAG_EXCLUDE_STOPPED_PACKAGES
            localBroadcastManager.sendBroadcast(intent)
            finish()
        } else {
            LoadingDialog.dismiss(this)
            toast(message ?: "网络在开小差，请稍候重试！")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pass the result on to the caller and close
        if (resultCode == 1002) {
            // For example, a child screen that ends with result 1002 makes this screen finish with
            // 1002 too; any other result code leaves it open.
            setResult(1002)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity?): Intent {
            return Intent(activity, SettingActivity::class.java)
        }
    }
}
