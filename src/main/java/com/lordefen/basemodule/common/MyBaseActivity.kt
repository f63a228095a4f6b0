/*
 * Abstract base for screens with a shared title bar. onCreate locks portrait, sets the theme,
 * makes the status bar translucent with a black tint and applies density. It then inflates the
 * subclass layout, binds the title views and calls initView last. initTopView looks up title_back,
 * title_add, title_name, rightImg and btnRight in the layout from initLayoutId, so every subclass
 * layout must contain them. initView can use the title fields only because they are bound before
 * it runs. onResume and onPause report the page to AnalyticsHelper, and resultCode turns server
 * codes into toasts or a logout.
 */
package com.lordefen.basemodule.common

import analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.jpush.android.api.JPushInterface
import com.lordefen.commonbase.widget.IconTextView
import res.R
import app.navigation2.Router
import util.ApiHelper
import app.theme.ThemeStyles
import util.AppPreferences
import ui.UIUtil
import ui.StatusBarTinter

/**
 * 延伸：这个activity是所有acitivity的基类（提供界面通用元素及行为），封装了设置界面固定元素，页面统计，
 * 返回码处理
 */
abstract class MyBaseActivity : AppCompatActivity() {

    var tag: String = "base"
    /**
     * These lateinit views are set only in initTopView, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var btnRight: Button
    protected lateinit var rightImg: ImageView
    protected lateinit var titleAdd: IconTextView
    protected lateinit var titleBack: IconTextView
    protected lateinit var titleName: TextView

    @SuppressLint("SourceLockedOrientationActivity") override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Forcing portrait here is why this method suppresses the source-locked orientation lint.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTheme(R.style.AppTheme)
        applyKitKatTranslucency()
        // Called before setContentView, so whatever UIUtil adjusts is in place before the layout
        // inflates.
        UIUtil.INSTANCE.applyDensity(this, application)
        setContentView(initLayoutId())
        // Must follow setContentView, because its findViewById calls search the layout that was
        // just set.
        initTopView()
        initView()
    }

    /**
     * Api19后实现 沉浸式效果

     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun setTranslucentStatus(on: Boolean) {
        val win = window
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            // Turning on ORs the bit in, and turning off ANDs with its inverse, so every other
            // window flag stays unchanged.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Reassigning the attributes pushes the changed flags back to the window.
        win.attributes = winParams
    }


    fun showToast(b: String?) {
        // Posting to the UI thread lets background callbacks call this. Each call builds a new
        // long toast, and a null message is passed straight to makeText.
        runOnUiThread {
            Toast.makeText(applicationContext, b, Toast.LENGTH_LONG)
                    .show()
        }
    }


    /**
     * 初始化顶部的返回按钮
     */
    private fun initTopView() {
        // A view of another type, or a missing ID that returns null, makes these casts throw.
        titleBack = findViewById<View>(R.id.title_back) as IconTextView
        titleAdd = findViewById<View>(R.id.title_add) as IconTextView
        titleName = findViewById<View>(R.id.title_name) as TextView
        rightImg = findViewById<View>(R.id.rightImg) as ImageView
        btnRight = findViewById<View>(R.id.btnRight) as Button
        ThemeStyles.btnLittleStates(btnRight)
        titleBack.setOnClickListener { finish() }

        //防止title过长
        titleName.maxEms = 10
        // With maxEms 10 and one line, a longer title is cut off with a trailing ellipsis.
        titleName.ellipsize = TextUtils.TruncateAt.END
        titleName.maxLines = 1
    }


    /**
     * 布局ID

     * @return ViewId
     */
    protected abstract fun initLayoutId(): Int


    /**
     * 初始化控件
     */
    protected abstract fun initView()

    /**
     * 返回码处理

     * @param code
     * @param result
     */
    protected fun resultCode(code: String, result: String?) {
        // Branches are checked in order, so the "403.2" substring test wins over the exact matches
        // below.
        when {
            code.contains("403.2") -> {
                // A null or empty message skips the toast, but the logout steps below still run.
                if (result != null && result.isNotEmpty()) {
                    showToast(result)
                }
                JPushInterface.clearAllNotifications(applicationContext)
                JPushInterface.stopPush(applicationContext)
                AppPreferences.getInstance().setValueToBoolean("Jpush_alisa", false)
                AppPreferences.getInstance().setValueToInt("is_logining", 0)
                AppPreferences.getInstance().setValueToPreferences("mellabex-auth-token", "")
                AnalyticsHelper.onProfileSignOff()
                // This navigates to "/login/LoginActivity", not the "/login/login" route used by
                // BaseActivity.
                Router.getInstance().build("/login/LoginActivity").navigation()
            }
            code == "error" -> showToast(ApiHelper.NET_EXCEPTION)
            // For "405", a localized string replaces the server's text.
            code == "405" -> showToast(getString(R.string.improve_profile))
            code == "408" -> showToast(result)
            code == "-1" -> showToast(ApiHelper.NET_EXCEPTION)
            else -> showToast(result)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("UIUtil", this::class.java.toString() + " onResume() local : " + System.identityHashCode(resources.displayMetrics) + " " + resources.displayMetrics.density + " Thread Id >>> " + Thread.currentThread().name)
        // Paired with onPause so the analytics helper sees each page's visible span.
        AnalyticsHelper.onResume(this)
    }


    // 页面统计
    override fun onPause() {
        super.onPause()
        AnalyticsHelper.onPause(this)
    }


    private fun applyKitKatTranslucency() {
        setTranslucentStatus(true)
        val tintManager = StatusBarTinter(this@MyBaseActivity)
        // The black tint is applied after the translucent flag, so it fills the area behind the
        // see-through status bar.
        tintManager.setStatusBarTintEnabled(true)
        tintManager.setStatusBarTintResource(R.color.black)
    }

}
