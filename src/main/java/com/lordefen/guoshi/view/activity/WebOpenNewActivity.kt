/*
 * Shows a web page in a WebFragment under a title bar, taking title, url, type and removeHeader
 * from the launching Intent. onCreate sets the layout and calls initView, which fills the bar,
 * hides it on request and attaches the fragment unless one was restored. The type, defaulted to
 * "new", drives both the back icon and the back key: "ad" opens "/main/home" before finishing.
 */
package com.lordefen.guoshi.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.guoshi.view.fragment.WebFragment
import k6.R
import app.navigation2.navigateActivity

// 打开Web的 Activity
@Route(path = "/web/openNew")
class WebOpenNewActivity : AppCompatActivity() {
    /**
     * A null or empty "type" extra becomes "new", so only an explicit "ad" changes back
     * navigation.
     */
    var strType: String? = null
    private lateinit var baseFragment: WebFragment

    //初始化页面
    fun initView() {

        val intent = this.intent
        var strTitle = intent.getStringExtra("title")
        var strUrl: String? = intent.getStringExtra("url")
        strType = intent.getStringExtra("type")
        if (TextUtils.isEmpty(strType)) {
            strType = "new"
        }
        // A true "removeHeader" hides the whole title container; the title and back views are
        // still set up below.
        val Temp = intent.getBooleanExtra("removeHeader", false)
        if (Temp) {
            val mllTitle = findViewById<View>(R.id.title_container)
            mllTitle.visibility = View.GONE
        }

        baseFragment = WebFragment()
        window.setFormat(PixelFormat.TRANSLUCENT)

        // The fragment receives only the URL; a missing "url" extra is stored as a null string.
        val bundle = Bundle()
        bundle.putString("url", strUrl)
        baseFragment.arguments = bundle


        val mTvTitle = findViewById<TextView>(R.id.title_name)
        mTvTitle.text = strTitle

        //返回icon
        val mItTitleBack = findViewById<TextView>(R.id.title_back)
        mItTitleBack.visibility = View.VISIBLE

        val fragmentManager = supportFragmentManager
        // After recreation the framework has already re-added the old fragment to pub_content, so
        // reusing it avoids a second WebFragment; the new instance and its arguments are then
        // dropped.
        val restoredFragment = fragmentManager.findFragmentById(R.id.pub_content) as? WebFragment
        if (restoredFragment != null) {
            baseFragment = restoredFragment
        } else {
            val beginTransaction = fragmentManager.beginTransaction()
            beginTransaction.add(R.id.pub_content, baseFragment).commit()
        }

        mItTitleBack.setOnClickListener {
            if (strType == "ad") {
                var LAUNCHER_ACTIVITY = "/main/home"
                navigateActivity(LAUNCHER_ACTIVITY)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Mirrors the back icon so both exits behave the same for ad launches.
     */
    override fun onBackPressed() {
        if (strType == "ad") {
            var LAUNCHER_ACTIVITY = "/main/home"
            navigateActivity(LAUNCHER_ACTIVITY)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_open_new_activity)

        initView()
    }


    companion object {
        /**
         * 获取 Intent
         *
         * @param activity Activity be used to get context.
         * @return Intent
         */
        fun getIntent(activity: Activity?): Intent {
            // The Intent carries no extras; callers add title, url, type and removeHeader.
            return Intent(activity, WebOpenNewActivity::class.java)
        }
    }
}
