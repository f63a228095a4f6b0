@file:JvmName("CommonUtilsKt")

package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Chronometer
import com.lordefen.commonsdk.CommonApplication
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.regex.Pattern

@SuppressLint("NewApi")
fun enableStrictMode() {
    if (hasGingerbread()) {
        // Both policies detect every check and only log violations, so nothing crashes.
        val threadPolicyBuilder = StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog()
        val vmPolicyBuilder = StrictMode.VmPolicy.Builder().detectAll().penaltyLog()
        StrictMode.setThreadPolicy(threadPolicyBuilder.build())
        StrictMode.setVmPolicy(vmPolicyBuilder.build())
    }
}

/**
 * 获取计时器显示的秒数
 */
fun getChronometerSeconds(cmt: Chronometer): String {
    val time = cmt.text.toString()
    var allTime = "0"
    // Only lengths 7 and 5 are parsed, e.g. "1:02:03" gives 3600+120+3 = 3723 and "02:30" gives
    // 150; any other length returns "0".
    if (time.length == 7) {
        val times = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        allTime = (times[0].toInt() * 60 * 60 + times[1].toInt() * 60 + times[2].toInt()).toString()
    } else if (time.length == 5) {
        val times = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        allTime = (times[0].toInt() * 60 + times[1].toInt()).toString()
    }
    return allTime
}

fun getDiskCacheDir(context: Context, uniqueName: String): String {
    var cachePath: String
    // External cache is used when storage is mounted or built in, otherwise the internal cache
    // dir.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
        cachePath = context.externalCacheDir!!.path
    } else {
        cachePath = context.cacheDir.path
    }
    return cachePath + File.separator + uniqueName
}

fun getFromAssets(fileName: String): String? {
    try {
        val inputReader = InputStreamReader(CommonApplication.getContext().resources.assets.open(fileName))
        val bufReader = BufferedReader(inputReader)
        try {
            val buffer = StringBuilder()
            while (true) {
                // Lines are appended without separators, so line breaks from the asset are lost.
                var line: String? = bufReader.readLine() ?: return buffer.toString()
                buffer.append(line)
            }
        } finally {
            bufReader.close()
        }
    } catch (e: Exception) {
        return null
    }

}

fun getResolutionList(camera: Camera): List<Camera.Size> {
    var characteristics: Camera.Parameters? = null
    characteristics = camera.parameters
    var previewSizes: List<Camera.Size>? = null
    previewSizes = characteristics.supportedPreviewSizes
    return previewSizes
}

fun hasFroyo(): Boolean {
    // Can use static final constants like FROYO, declared in later versions
    // of the OS since they are inlined at compile time. This is guaranteed behavior.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
}

fun hasGingerbread(): Boolean {
    // True when the running platform is at least the named API level.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
}

fun hasHoneycomb(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
}

fun hasHoneycombMR1(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
}

fun hasJellyBean(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
}

fun hasKitKat(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
}

/**
 * 检测Sdcard是否存在
 */
fun isSdcardExist(): Boolean {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
}

/**
 * Top-level state, so every callback chain started by printFPS counts into the same pair.
 */
private var mFrameCount: Int = 0//当前帧数
private var mStartFrameTime: Long = 0//起始时间

// 帧率监控的时间范围（毫秒）
private const val MONITOR_INTERVAL: Long = 160
private const val MONITOR_INTERVAL_NANOS = MONITOR_INTERVAL * 1000L * 1000L
private const val MAX_INTERVAL: Long = 1000

/**
 * 当前fps
 */
fun printFPS(frameTimeNanos: Long) {

    Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // A zero start marks a fresh window; the first frame after a reset only sets the
            // start.
            if (mStartFrameTime == 0L) {
                mStartFrameTime = frameTimeNanos
            }
            val interval = frameTimeNanos - mStartFrameTime//两帧的间隔时间

            if (interval > MONITOR_INTERVAL_NANOS) {
                // Frames per nanosecond scaled to seconds: 10 frames over 166,000,000 ns gives
                // 10,000,000 / 166,000,000 * 1000 ≈ 60.2.
                var fps: Double = (mFrameCount * 1000L * 1000L).toDouble() / interval * MAX_INTERVAL
                Log.e("当前fps为", ": $fps")

                mFrameCount = 0
                mStartFrameTime = 0
            } else {

                ++mFrameCount
            }
            // Reposting itself keeps the callback running on every later frame.
            Choreographer.getInstance().postFrameCallback(this)
        }
    })
}

fun setUnicode(source: String): String {
    return if (TextUtils.isEmpty(source) || !source.contains("\\u")) {
        source
    } else {
        val out = StringBuffer()
        val p = Pattern.compile("\\\\u([0-9A-Fa-f]{4})")
        val m = p.matcher(source)
        while (m.find()) {
            try {
                val ch = Integer.parseInt(m.group(1)!!, 16)
                // An empty replacement followed by appendCodePoint avoids treating $ or \ as group
                // references.
                m.appendReplacement(out, "")
                out.appendCodePoint(ch)
            } catch (e: NumberFormatException) {
            }

        }

        m.appendTail(out)
        out.toString()
    }
}

fun synCookies(context: Context, url: String) {
    CookieSyncManager.createInstance(context)
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    // Session cookies are cleared before the new cookie is set for the URL.
    cookieManager.removeSessionCookie()// 移除
    cookieManager.setCookie(url, "456")
    CookieSyncManager.getInstance().sync()
}
