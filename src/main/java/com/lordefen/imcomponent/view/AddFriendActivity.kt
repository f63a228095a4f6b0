/*
 * Shows the add-contacts screen, where the user can see their own account, search, scan a QR code,
 * open their own QR card or share an invite link through WX, QQ, WB or SMS services. The view
 * model supplies two streams: the current user, which fills the account label, and share data,
 * which is stored in the fields that the share click handlers read. The user observer writes
 * ymAccountView, which only initView assigns, so that view must be bound before the user value
 * arrives. A scan is launched with request code 10001, and its text comes back through
 * onActivityResult, which routes it by content.
 */
package com.lordefen.imcomponent.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.chat.userAccount
import app.common.getResString
import app.group.model.UserInfo
import app.navigation2.Router
import app.prefs.PrefsCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.imcomponent.base.BaseTitleActivity
import viewmodel.AddFriendViewModel
import com.lordefen.sharerouter.bean.ShareResult
import com.lordefen.sharerouter.service.OtherShareService
import com.lordefen.sharerouter.service.QQShareService
import com.lordefen.sharerouter.service.WBShareService
import com.lordefen.sharerouter.service.WXShareService
import app.log.LogUtil
import core.R

/**
 * 添加好友Activity
 */

@Route(path = "/im/addFriend")
class AddFriendActivity : BaseTitleActivity<AddFriendViewModel>() {

    private lateinit var ymAccountView: TextView
    /**
     * shareTitle, shareUrl, shareDesc and shareImg are set only by the share observer and stay
     * null until it delivers a result; the click handlers check only shareTitle before reading all
     * four.
     */
    private var shareTitle: String? = null
    private var shareUrl: String? = null
    private var shareDesc: String? = null
    private var shareImg: String? = null

    override fun initData() {
        mTvTitle.text = getResString(R.string.im_text_add_contacts)
        viewModel.getCurrentUser().observe(this, object : Observer<UserInfo> {
            override fun onChanged(userInfo: UserInfo?) {
                if (userInfo != null) {
                    val ymTitle = getString(R.string.text_my_ym_account)
                    // Fills the label's format string with the account, or with the "not set" text
                    // when artAccount is null.
                    ymAccountView.text = String.format(ymTitle, userInfo!!.artAccount ?: getResString(R.string.common_text_not_set))
                } else {
                    // A null user is treated as logged out: the screen sends the user to login and
                    // logs the cached account id.
                    Router.navigateActivity("/login/login")
                    LogUtil.e("未登录进入添加好友页面", "userID ${PrefsCache.userAccount()}")
                }
            }
        })

    }


    override fun initLayoutID(): Int {
        return R.layout.activity_add_friend
    }

    override fun initView() {
        ymAccountView = findViewById<View>(R.id.tv_add_friend_account) as TextView

        viewModel.getShareAction().observe(this, object : Observer<ShareResult> {
            override fun onChanged(result: ShareResult?) {
                if (null != result) {
                    val shareData = result.result
                    shareTitle = shareData.title
                    shareUrl = shareData.url
                    shareDesc = shareData.description
                    shareImg = shareData.image
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 10001 matches the request code passed when the scan entry is clicked, so only
            // scanner results are handled here.
            if (requestCode == 10001) {
                if (data != null) {
                    val bundle = data!!.getExtras()!!
                    // The scanner returns its decoded text under the "result" extra.
                    val scanResult = bundle.getString("result")!!
                    Log.e("Main", "result $scanResult")
                    if (scanResult.contains("PMCoreClient/qrPage")) {
                        // Example: "…PMCoreClient/qrPage?argument=user-abc" splits on "argument="
                        // into "…?" and "user-abc". The last piece splits on "-" into "user" and
                        // "abc". The first part picks the branch and the last part, "abc", is
                        // passed on as the QR payload.
                        val args = scanResult.split("argument=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val arguments = args[args.size - 1]
                        val argument = arguments.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (argument[0] == "user") {
                            // The three-way check on is_logining is repeated in the group branch
                            // with the same bind-phone and login fallbacks.
                            if (PrefsCache.getInt("is_logining") == 1) {//正常登录
                                val cls = Router.getNavigateDestination("/im/userInfo")
                                startActivity(Intent(this, cls)
                                        .putExtra("extraQR", argument[argument.size - 1])
                                        .putExtra("user_type", 8))
                            } else if (PrefsCache.getInt("is_logining") == 2) {//非正常登录（需要绑定手机）
                                Toast.makeText(this, "请先绑定手机号", Toast.LENGTH_SHORT).show()
                                val extras = Bundle()
                                extras.putString("type", "bind")
                                Router.navigateActivity("/login/forget", extras)
                            } else {//没登录
                                toast("您还未登录，请先登录")
                                Router.navigateActivity("/login/login")
                            }
                        } else if (argument[0] == "group") {
                            if (PrefsCache.getInt("is_logining") == 1) {//正常登录
                                // Group codes open the group info screen with the payload under
                                // "groupQR" and groupType "qr".
                                val Intent = Intent(this, Router.getNavigateDestination("/im/groupInfo"))
                                startActivity(Intent.putExtra("groupQR", argument[argument.size - 1]).putExtra("groupType", "qr"))
                            } else if (PrefsCache.getInt("is_logining") == 2) {//非正常登录（需要绑定手机）
                                Toast.makeText(this, "请先绑定手机号", Toast.LENGTH_SHORT).show()
                                val extras = Bundle()
                                extras.putString("type", "bind")
                                Router.navigateActivity("/login/forget", extras)
                            } else {//没登录
                                toast("您还未登录，请先登录")
                                Router.navigateActivity("/login/login")
                            }
                        }
                    } else if (scanResult.contains("https://") or scanResult.contains("http://")) {
                        val extras = Bundle()
                        extras.putString("url", scanResult)
                        Router.navigateActivity("/web/activity", extras)
                    } else {
                        // Any other scanned text is shown on the plain QR result screen under
                        // "txt".
                        startActivity(Intent(this, Router.getNavigateDestination("/qr/result")).putExtra("txt", scanResult))
                    }
                }
            }
        }


    }


    /**
     * Dispatches clicks for this screen by view id. Ids not listed fall through to the empty else
     * and do nothing.
     */
    fun onAddFriendClick(view: View) {
        when (view.id) {


            R.id.tv_add_friend_search -> {
                startActivity(Intent(this, SearchFromNetActivity::class.java))

            }

            R.id.rl_wx_container -> {
                // An empty or missing title means share data has not arrived yet, so the user gets
                // a retry toast and nothing is shared.
                if(shareTitle.isNullOrEmpty()) toast("网络在开小差，请稍候重试！")
                else {
                    var mWXShareService = Router.navigateService(WXShareService::class.java)
                    // If the router finds no service for this interface, the click does nothing
                    // and shows no message.
                    if (null != mWXShareService) {
                        mWXShareService!!.shareUrlToWX(this, shareUrl!!, shareTitle!!, shareDesc!!, shareImg!!, 1)
                    }
                }
            }

            R.id.rl_qq_container -> {
                if(shareTitle.isNullOrEmpty()) toast("网络在开小差，请稍候重试！")
                else {
                    var mQQShareService = Router.navigateService(QQShareService::class.java)
                    if (null != mQQShareService) {
                        // The QQ call takes its arguments in a different order from the WX call:
                        // title, url, image, description.
                        mQQShareService!!.shareUrlToQQ(this, shareTitle!!, shareUrl!!, shareImg!!, shareDesc!!)
                    }
                }
            }

            R.id.rl_wb_container -> {
                if(shareTitle.isNullOrEmpty()) toast("网络在开小差，请稍候重试！")
                else {
                    var mWBShareService = Router.navigateService(WBShareService::class.java)
                    if (null != mWBShareService) {
                        // The WB share passes no image.
                        mWBShareService!!.shareUrlToWB(this, shareTitle!!, shareDesc!!, shareUrl!!)
                    }
                }
            }

            R.id.rl_mobile_container -> {
                if (shareTitle.isNullOrEmpty()) toast("网络在开小差，请稍候重试！")
                else {
                    val mWBShareService = Router.navigateService(OtherShareService::class.java)
                    if (null != mWBShareService) {
                        // SMS sharing uses only the title and url.
                        mWBShareService!!.shareUrlToSMS(this, shareTitle!!, shareUrl!!)
                    }
                }
            }

            R.id.rl_scan_container -> {
                // Opens the scanner for a result; the reply is handled in onActivityResult under
                // code 10001.
                startActivityForResult(Intent(this, Router.getNavigateDestination("/qr/scan")), 10001)
            }

            R.id.iv_add_friend_qr -> {
                val cls = Router.getNavigateDestination("/account/profileQR")
                // Opens the profile QR screen with groupid "0".
                startActivity(Intent(this, cls).putExtra("groupid", "0"))
            }

            else -> {
            }

        }
    }

}
