/*
 * Shows the signed-in user's own QR code, avatar and nickname in a dialog-style activity that
 * closes when touched outside. onCreate binds the views and then asks the presenter to load the
 * profile. The presenter answers through getQRCode, which posts all view updates to the UI thread.
 * A "403" answer logs the user out and routes to login instead.
 */
package com.lordefen.minemodule.myinfo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.profile.ProfileQRCodeContract
import app.group.model.UserInfo
import app.repository.TencentIMManager
import app.mine.config.R
import app.navigation2.Router
import com.lordefen.qrrouter.QRService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import minemodule.qrcode.QRCodeImpl
import ui.DensityUtil

/**
 * 我的二维码
 */
class QrCodeDialogActivity : FragmentActivity(), ProfileQRCodeContract.ProfileQRCodeView {

    private var img: ImageView? = null
    private lateinit var imgAvatar: ImageView
    private var tvNickName: TextView? = null
    private val region: TextView? = null
    var bitmap: Bitmap? = null

    /**
     * Built with this activity as its view before onCreate runs, so it must not report back until
     * the views are bound.
     */
    var presenter: ProfileQRCodeContract.ProfileQRCodePresenter = QRCodeImpl(this)

    override fun getQRCode(code: String, userFriend: Any?) {
        runOnUiThread(Runnable {
            // On "1" the payload is cast to UserInfo. Any code other than "1" or "403" is ignored.
            if (code == "1") {
                val avatar = (userFriend as UserInfo).avatar
                val qrCode = userFriend.qrCode
                val name = userFriend.name
                // A null or empty code shows a fallback drawable instead of generating an image.
                if (TextUtils.isEmpty(qrCode)) {
                    img!!.setImageResource(R.drawable.qrcode_cry)
                } else {
                    val qrService = Router.navigateService(QRService::class.java)

                    // This local shadows the bitmap field. If no QRService is registered, null is
                    // passed on and the image is cleared.
                    val bitmap = qrService?.createQRImage(qrCode, DensityUtil.dp2px(140), DensityUtil.dp2px(140), 0)
                    img!!.setImageBitmap(bitmap)
                }
                // When the avatar is empty, nothing is loaded and the layout's own image stays.
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(this)
                            .load(avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.default_avatar)
                            .into(imgAvatar)
                }
                if (!TextUtils.isEmpty(name)) {
                    tvNickName!!.text = name
                }
            } else if (code == "403") {
                Toast.makeText(this@QrCodeDialogActivity, "您还未登录,请先去登录", Toast.LENGTH_SHORT).show()
                TencentIMManager.logout(null)
                Router.navigateActivity("/login/login")
                finish()
            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes result 1002 from the started activity on to this activity's caller and closes.
        if (resultCode == 1002) {
            setResult(1002)
            finish()
        }
    }

    companion object {
        const val TAG = "QrCodeDialogActivity"

        @JvmStatic
        fun newInstance(activity: Activity?): Intent = Intent(activity, QrCodeDialogActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
        setContentView(R.layout.qrcode_dialog)
        img = findViewById<View>(R.id.qr_image) as ImageView
        imgAvatar = findViewById<View>(R.id.qrcode_avatar) as ImageView
        tvNickName = findViewById<View>(R.id.qrcode_nickname) as TextView
        // Called last so the views exist before any result arrives.
        presenter.getProfileQRCode()
    }


}
