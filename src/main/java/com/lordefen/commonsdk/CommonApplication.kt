package com.lordefen.commonsdk

import android.app.Application
import android.content.Context
import app.prefs.PrefsCache
import app.repository.TencentIMManager
import app.theme.Theme
import app.theme.ThemeHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.guoshi.WebInitKt
import imagemodule.ImagePickerManager
import push2.PushManager

/**
 * The app's Application (manifest android:name): keeps the process-wide Context that the code
 * reads as CommonApplication.context / getContext(), and sets up what the screens need.
 */
open class CommonApplication : Application() {

    companion object {
        private var instance: CommonApplication? = null

        val context: Context
            @JvmName("requireContext") get() = instance!!

        @JvmStatic
        fun getContext(): Context = instance!!

        fun getApplicationContext(): Context = instance!!.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        val earlier = instance
        instance = this
        PrefsCache.init(this)
        initRouter(earlier != null)
        ThemeHolder.init(Theme.crimsonTheme)
        TencentIMManager.init()
        ImagePickerManager.init()
        WebInitKt.initWeb(this)
        WebInitKt.initWebPool(this)
        PushManager.INSTANCE.initPush()
    }

    private fun initRouter(again: Boolean) {
        // ARouter keeps its state per process and ignores a second init: an Application created
        // again in the same process (a test run does that) starts the router afresh for itself
        if (again) {
            ARouter.openDebug()
            ARouter.getInstance().destroy()
        }
        ARouter.init(this)
    }
}
