/*
 * Shows a QR code card for either the signed-in user or a group, and lets the user save or share
 * it. The intent extra "groupid" picks the mode: "0" means the user's own card, any other
 * non-empty value means a group card. Each update from the current user LiveData shows a loading
 * dialog and asks the presenter for the matching QR data. The presenter answers through getQRCode,
 * which builds the bitmap and fills in the views. The stored bitmap and qrContent are read later
 * by the save action and the share action.
 */
package com.lordefen.minemodule.myinfo.activity

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import actionsheet.ActionSheet
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.commonbase.mvp.MBCTitleActivity
import app.widget.LoadingDialog
import com.lordefen.imsdk.model.entity.Group
import com.lordefen.imsdk.model.entity.User
import app.mine.config.R
import app.binding2.ProfileQrcodeBinding
import app.profile.ProfileQRCodeContract
import minemodule.qrcode.QRCodeImpl
import com.lordefen.qrrouter.QRService
import app.common.BitmapUtils
import com.bumptech.glide.Glide as ImageLoader
import app.repository.IMRepository
import app.navigation2.Router
import app.share2.openShareActivity
import ui.DensityUtil

@Route(path = "/account/profileQR")
class ProfileQrcodeActivity :
    MBCTitleActivity<ProfileQrcodeBinding, ProfileQRCodeContract.ProfileQRCodePresenter>(),
    ProfileQRCodeContract.ProfileQRCodeView {

    /**
     * Holds the last generated QR image. It stays null when the QR text was empty, or when no
     * QRService was found, so saving then only shows the failure toast.
     */
    var bitmap: Bitmap? = null
    /**
     * Holds the raw QR text that was last received, and onTabClicked sends it to the share screen.
     */
    var qrContent: String? = null
    var groupId: String? = null
    var currentUserName: String? = null
    private var dialog: LoadingDialog? = null

    private fun showActionSheets() {
        ActionSheet.createBuilder(this, supportFragmentManager)
            .setCancelButtonTitle(getString(R.string.common_text_cancel))
            .setOtherButtonTitles(getString(R.string.mine_text_save_picture))
            .setCancelableOnTouchOutside(true).setListener(object : ActionSheet.ActionSheetListener {
                // Index 0 is the only extra button, the save-picture entry.
                override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                    when (index) {
                        0 -> {
                            // Writes to the root of external storage, using the current time in
                            // milliseconds as the file name. Two saves within the same millisecond
                            // would pick the same name.
                            val path = Environment.getExternalStorageDirectory().toString() + "/" +
                                    System.currentTimeMillis() + ".jpg"
                            if (bitmap == null) {
                                toast(getString(R.string.mine_text_loading_failure))
                                return
                            }
                            val saveSuccess = BitmapUtils.saveImageToLocal(path, bitmap!!)
                            if (saveSuccess) {
                                toast(getString(R.string.mine_text_save_success))
                            } else {
                                toast(getString(R.string.mine_text_save_failure))
                            }
                        }
                    }
                }

                override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {
                }

            }).show()
    }

    /**
     * Android versions 12 to 18 only hide the navigation bar. From 19, IMMERSIVE_STICKY is added
     * so the bar hides itself again after the user swipes it into view. Versions 11 and below are
     * left unchanged.
     */
    fun hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorView.systemUiVisibility = uiOptions
        } else if (Build.VERSION.SDK_INT >= 19) {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
        }
    }

    fun back(view: View?) {
        this.finish()
    }

    /**
     * The presenter may call this off the main thread, so all view work is posted to the UI
     * thread. A code of "1" means success. Any other code only shows a not-logged-in toast.
     */
    override fun getQRCode(code: String, obj: Any?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (dialog != null) {
                    LoadingDialog.dismiss(this@ProfileQrcodeActivity)
                }
                if (code == "1") {
                    // Uses the same test as initView, so a group id other than "0" expects obj to
                    // be a Group. In every other case obj is cast to User, and a wrong type would
                    // throw ClassCastException.
                    if (groupId != null && groupId != "0") {
                        val group = obj as Group
                        val avatar = group.avatar
                        val groupName = group.name
                        val url = group.qrCode
                        qrContent = url
                        if (TextUtils.isEmpty(url)) {
                            mBinding.perQrImg.setImageResource(R.drawable.qrcode_cry)
                        } else {
                            // The QR image is 140dp square, converted to pixels for this screen's
                            // density. The last argument is 1 here and 0 for the user card.
                            bitmap = Router.navigateService(QRService::class.java)?.createQRImage(
                                url,
                                DensityUtil.dp2px(this@ProfileQrcodeActivity, 140f),
                                DensityUtil.dp2px(this@ProfileQrcodeActivity, 140f),
                                1
                            )
                            mBinding.perQrImg.setImageBitmap(bitmap)
                        }
                        mBinding.perQrName.text = groupName
                        ImageLoader.with(this@ProfileQrcodeActivity).load(avatar)
                            .into(mBinding.perQrAvatar)
                    } else {
                        val user = obj as User
                        val avatar = user.avatar
                        val qrCode = user.qrCode
                        qrContent = qrCode
                        if (TextUtils.isEmpty(qrCode)) {
                            mBinding.perQrImg.setImageResource(R.drawable.qrcode_cry)
                        } else {
                            bitmap = Router.navigateService(QRService::class.java)?.createQRImage(
                                qrCode,
                                DensityUtil.dp2px(this@ProfileQrcodeActivity, 140f),
                                DensityUtil.dp2px(this@ProfileQrcodeActivity, 140f),
                                0
                            )
                            mBinding.perQrImg.setImageBitmap(bitmap)
                        }
                        ImageLoader.with(this@ProfileQrcodeActivity).load(avatar)
                            .into(mBinding.perQrAvatar)
                    }
                } else {
                    toast("您还未登录,请先去登录")
                }
            }
        })
    }

    fun initView() {
        groupId = intent.getStringExtra("groupid")
        mTitleBinding.titleBack.visibility = View.VISIBLE
        val currentUser = IMRepository.instance.currentUser
        currentUserName = currentUser?.name
        // Returning false reports the long click as not consumed, after the action sheet has been
        // shown.
        mBinding.perQrImg.setOnLongClickListener {
            showActionSheets()
            false
        }
        // Observing with this activity as owner ties the callback to its lifecycle. Every emission
        // shows a new dialog and sends a new request, and a null or empty groupId skips loading
        // entirely.
        IMRepository.instance.currentUserLiveData.observe(this, Observer { userInfo ->
            if (!TextUtils.isEmpty(groupId)) {
                dialog =
                    LoadingDialog.show(this@ProfileQrcodeActivity, getString(R.string.mine_text_qr_code_generating))
                // For the user's own card, the name and avatar are filled in from the LiveData
                // right away. getQRCode later sets the avatar again, this time from the
                // presenter's User.
                if (groupId == "0") {
                    mPresenter.getProfileQRCode()
                    mTitleBinding.titleName.text = getString(R.string.mine_text_qr_code_card)
                    if (userInfo != null) {
                        mBinding.perQrName.text = userInfo.name
                        if (!TextUtils.isEmpty(userInfo.avatar)) {
                            ImageLoader.with(this@ProfileQrcodeActivity).load(userInfo.avatar)
                                .placeholder(R.mipmap.default_avatar)
                                .into(mBinding.perQrAvatar)
                        }
                    }
                } else {
                    // The titleAdd button is only shown for group cards, and it is set up with the
                    // share icon text.
                    mTitleBinding.titleAdd.visibility = View.VISIBLE
                    mTitleBinding.titleAdd.text = getString(R.string.icon_share_to_more)
                    mPresenter.getGroupQRCode(groupId)
                    getGroupDetail(groupId)
                    mTitleBinding.titleName.text = getString(R.string.mine_text_group_qr_code_card)
                    mBinding.qrHint!!.text = getString(R.string.mine_text_group_qr_code_tip)
                }
            }
        })
    }

    private fun getGroupDetail(groupId: String?) {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the ActionSheet style takes effect.
        setTheme(R.style.ActionSheetStyleiOS7)
        super.onCreate(savedInstanceState)
        // initView comes after super.onCreate because it uses mBinding, mTitleBinding and
        // mPresenter.
        initView()
        hideBottomUIMenu()
    }
    
    fun onTabClicked(view: View?) {
        val bundle = Bundle()
        bundle.putString("share_type", "share_qr")
        bundle.putString("share_qr_content", qrContent)
        // The title is the share-title string followed by the name shown on the card, for example
        // the string plus "Team". The description joins currentUserName and that same title with a
        // comma.
        bundle.putString("share_title", getString(R.string.mine_text_share_group_title) + mBinding.perQrName.text)
        bundle.putString(
            "share_desc", getString(R.string.mine_text_share_group_desc) + currentUserName + ',' +
                    getString(R.string.mine_text_share_group_title) + mBinding.perQrName.text
        )
        openShareActivity(bundle)
    }

    /**
     * Passes this activity to the presenter as its view, which is how getQRCode receives results.
     */
    override fun initPresenter(): QRCodeImpl {
        return QRCodeImpl(this)
    }

    companion object {
        const val TAG = "PerQRCodeActivity"
    }
}
