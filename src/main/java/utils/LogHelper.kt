package utils

import app.log.LogPrinter
import app.log.ModuleTag

/** Logging by subject: live, push and page (ajax) requests, each under its module tag. */
object LogHelper {
    private val liveLog = LogPrinter(ModuleTag.LIVE)
    private val pushLog = LogPrinter(ModuleTag.PUSH)
    private val ajaxLog = LogPrinter(ModuleTag.NET)

    @JvmStatic
    fun live(location: String, msg: String?) = liveLog.i(location, msg)

    @JvmStatic
    fun push(location: String, msg: String?) = pushLog.i(location, msg)

    @JvmStatic
    fun ajax(location: String, msg: String?) = ajaxLog.e(location, msg)
}
