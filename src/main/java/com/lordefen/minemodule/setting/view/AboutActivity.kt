package com.lordefen.minemodule.setting.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.sharerouter.bean.ShareResult
import com.lordefen.guoshi.share.presenter.SharePresenter
import com.lordefen.guoshi.share.presenter.ShareImpl as SharePresenterImpl
import com.lordefen.sharerouter.mvp.view.IShareView
import app.mine.config.R
import app.prefs.PrefsCache
import app.share2.createWebShareBundle
import app.share2.openShareActivity
import app.theme.ThemeHolder
import app.theme.ThemeStyles

class AboutActivity : AppCompatActivity(), IShareView {

    lateinit var mTvTitleName: TextView
    lateinit var mTvTitleBack: IconTextView
    /**
     * These four fields stay null until getShareContent receives a result with code 1; execute
     * needs title and url to be non-empty.
     */
    var share_title: String? = null
    var share_url: String? = null
    var share_img: String? = null
    var share_desc: String? = null
    lateinit var mTvEdition: TextView
    lateinit var mTvRight: TextView
    lateinit var mTvAboutPhone: TextView
    lateinit var mTvAboutCopyright: TextView
    /**
     * Built when the activity is constructed, with the activity as its view.
     */
    var presenter: SharePresenter = SharePresenterImpl(this)
    var themeKeyWord: String? = null
    lateinit var mIVAboutQR: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_about_layout)
        initView()
    }

    private fun initView() {
        // Must be set before initData runs, because initData dereferences it with !! to pick a
        // fallback string.
        themeKeyWord = ThemeHolder.getLordefenTheme().themeKeyWord
        mTvTitleName = findViewById(R.id.title_name)
        mTvTitleBack = findViewById(R.id.title_back)
        mTvTitleName.text = "关于一手玉石"
        mTvTitleBack.visibility = View.VISIBLE
        // The answer arrives asynchronously through getShareContent rather than as a return value.
        presenter.getShareContent("app", null)
        mTvTitleBack.setOnClickListener {
            finish()
        }
        mTvEdition = findViewById(R.id.edition)
        val shareBtn = findViewById<Button>(R.id.btn_share_friend)
        val aboutFire = findViewById<ImageView>(R.id.about_fire)
        mTvRight = findViewById(R.id.tv_right)
        mTvAboutCopyright = findViewById(R.id.about_copyright)
        mTvAboutPhone = findViewById(R.id.about_phone)
        aboutFire.setImageResource(ThemeHolder.getLordefenTheme().getAboutFireDrawble())
        ThemeStyles.btnBigStates(shareBtn)
        mIVAboutQR = findViewById(R.id.about_qr)
        initData()

    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun initData() {
        var copyright = PrefsCache.preferences.getString("about_copyright", "")
        val aboutContactPhone = PrefsCache.preferences.getString("about_phone", "")
        val aboutContactQR = PrefsCache.preferences.getString("about_qrcode", "")
        // A non-empty cached phone wins; otherwise the fallback string is chosen by whether the
        // theme keyword contains "guoshi".
        val phone = if (!TextUtils.isEmpty(aboutContactPhone)) {
            aboutContactPhone
        } else {
            getString(if (themeKeyWord!!.contains("guoshi")) {
                R.string.mine_text_gs_contact_way }
            else { R.string.mine_text_hm_contact_way})
        }
        // The !! holds here because the first branch runs only when the cached phone is non-empty,
        // and getString never returns null.
        val content : String = String.format(getString(R.string.mine_text_contact_information), phone!!)
        mTvRight.visibility = if (!TextUtils.isEmpty(copyright)) View.VISIBLE else View.GONE
        mTvAboutCopyright.visibility = if (!TextUtils.isEmpty(copyright)) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(copyright)) {
            copyright = getString(if (themeKeyWord!!.contains("guoshi")) R.string.mine_text_gs_copyright_company
                            else R.string.mine_text_hm_copyright_company)
        }
        mTvAboutCopyright.text = copyright

        mTvAboutPhone.visibility = if (!TextUtils.isEmpty(aboutContactPhone)) View.VISIBLE else View.GONE
        mTvAboutPhone.text = content

        // The bundled qrcode drawable is shown while the cached image URL loads.
        val drawBitmap = Glide.with(this).load(aboutContactQR).placeholder(R.drawable.qrcode)
        drawBitmap.into(mIVAboutQR)

        mTvEdition.text = "一手玉石 V5.0.0"
    }

    fun back(view: View?) {
        finish()
    }

    /**
     * Both title and url must be non-empty; a missing image or description becomes an empty
     * string.
     */
    fun execute(view: View?) {
        if (!TextUtils.isEmpty(share_title) && !TextUtils.isEmpty(share_url)) {
            openShareActivity(createWebShareBundle("share_web",
                    share_title!!, share_url!!, share_img ?: "", share_desc ?: ""))
        } else {
            showToast(getString(R.string.share_require_content_wrong))
        }
    }

    override fun getShareContent(result: ShareResult?) {
        // Only code 1 counts as success; a null result or any other code shows the result's
        // message, or a fixed fallback text when that is null.
        if (null != result && result.getCode() == 1) {
            share_title = result.getResult().title
            share_url = result.getResult().url
            share_desc = result.getResult().description
            share_img = result.getResult().image
        } else {
            val msg: String = result?.getMsg() ?: "网络在开小差，请稍候重试！"
            runOnUiThread { showToast(msg) }
        }
    }

    /**
     * Detaches the presenter after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
