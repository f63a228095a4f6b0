/*
 * Shared activity base that applies the app theme on creation, logs display density on each
 * resume, and gives subclasses helpers for status bar styling, a reused toast, hiding the soft
 * keyboard, finishing from a click and handling server result codes. In resultCode, a code
 * containing "403.2" ends the session by clearing push notifications and stored login values,
 * signing off analytics and routing to login. Every other code only shows a message.
 */
package com.lordefen.basemodule.common

import analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import cn.jpush.android.api.JPushInterface
import res.R
import app.navigation2.Router
import util.ApiHelper
import app.prefs.PrefsCache

/**
 * 通用Activity
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first showToast call and reused afterwards, so later messages update this
     * toast's text instead of building a new Toast.
     */
    private var mToast: Toast? = null

    /**
     * Stays null unless a subclass assigns it, and hideSoftKeyboard does nothing while it is null.
     */
    var inputMethodManager: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = R.style.AppTheme
        // Subclasses that call super.onCreate get AppTheme before their own setup runs.
        setTheme(id)
    }

    override fun onResume() {
        super.onResume()
        // Logs the identity hash and density of the resources' DisplayMetrics and the thread name
        // on every resume.
        Log.e(
                "UIUtil", toString() + " onResume() local : " + System.identityHashCode(resources.displayMetrics) + " " + resources
                .displayMetrics.density + " Thread Id >>> " + Thread.currentThread().name
        )
    }


    // 隐藏状态栏    
    fun hideStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val lp = window.attributes
            // ORs the translucent-status bit into the existing flags, so the other window flags
            // are kept.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
    }

    // 透明状态栏，内容延伸到状态栏下
    fun hide2() {
        // return if API < 21   
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        val window = window
        val decorView = window.decorView
        // Layout-fullscreen plus layout-stable lets content draw under the status bar. Assigning
        // this value replaces any visibility flags the decor view had before.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        // statusBarColor needs API 21, which the early return above guarantees.
        window.statusBarColor = Color.TRANSPARENT
    }


    fun showToast(text: String) {
        // Empty text is ignored, so "" never creates or shows a toast.
        if (!TextUtils.isEmpty(text)) {
            if (mToast == null) {
                mToast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT)
            } else {
                mToast!!.setText(text)
            }
            mToast!!.show()
        }
    }

    // open call hideKeyboard
    protected open fun hideSoftKeyboard() {
        // Both the focused view, which supplies the window token, and the manager must be
        // non-null.
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (currentFocus != null && inputMethodManager != null)
                inputMethodManager!!.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }


    /**
     * Takes a View so it can be bound as a click handler, and subclasses may override it.
     */
    open fun back(view: View) {
        finish()
    }


    protected fun resultCode(code: String, result: String) {
        // This is a substring match, so "403.2" or any longer code that contains it triggers
        // logout.
        if (code.contains("403.2")) {
            if (result.isNotEmpty()) {
                showToast(result)
            }
            JPushInterface.clearAllNotifications(applicationContext)
            JPushInterface.stopPush(applicationContext)
            // These calls reset the push alias flag, the login state and the stored auth token
            // before navigation.
            PrefsCache.putBoolean("Jpush_alisa", false)
            PrefsCache.putInt("is_logining", 0)
            PrefsCache.putString("mellabex-auth-token", "")
            AnalyticsHelper.onProfileSignOff()
            Router.getInstance().build("/login/login").navigation()
        } else {
            // "error" and "-1" show the fixed network-exception text. Other codes show the
            // server's result, which showToast skips when it is empty.
            if (code == "error") {
                showToast(ApiHelper.NET_EXCEPTION)
            } else if (code == "-1") {
                showToast(ApiHelper.NET_EXCEPTION)
            } else {
                showToast(result)
            }
        }
    }

}
