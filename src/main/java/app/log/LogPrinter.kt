/*
 * Writes log lines to Logcat under the module's tag and keeps each one as a LogItem in
 * LogModel.currentLogs for an in-app viewer. i, e and d log one line each and record it with the
 * matching level tag. json and printJson pretty-print JSON, log it line by line and record it as
 * debug. Each recorded item carries a timestamp and a pointer to the calling code, read from the
 * current thread's stack.
 */
package app.log

import android.util.Log
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class LogPrinter(var logType: ModuleTag) {

    /**
     * It is used both to join and to split the JSON text, so the two always agree. It falls back
     * to a newline when the property is absent.
     */
    val LINE_SEPARATOR = System.getProperty("line.separator") ?: "\n"
    var LOG_TYPE_JS = 1
    private val TAG = "mbc_log"
    var LOG_TYPE_REQUEST = 0

    /**
     * 普通日志
     */
    @JvmOverloads
    fun i(location: String, extra: String? = "") {
        Log.i(logType.TAG, "$location -> $extra")
        record(LogTag.InfoTag.INSTANCE, location, extra)
    }

    /**
     * 错误日志
     */
    @JvmOverloads
    fun e(location: String, extra: String? = "") {
        Log.e(logType.TAG, "$location -> $extra")
        record(LogTag.ErrorTag.INSTANCE, location, extra)
    }

    /**
     * 调试日志
     */
    @JvmOverloads
    fun d(location: String, extra: String? = "") {
        Log.d(logType.TAG, "$location -> $extra")
        record(LogTag.DebugTag.INSTANCE, location, extra)
    }

    /**
     * 打印json结构日志
     */
    fun json(desc: String, extra: String?) {
        // A null extra becomes an empty body.
        printJson(logType, logType.TAG, desc, extra ?: "")
    }

    /**
     * Locking the instance keeps the lines of one dump from interleaving with another printJson
     * call on the same printer.
     */
    @Synchronized
    fun printJson(logType: ModuleTag, tag: String?, msg: String?, infos: String) {
        val text = "${msg ?: ""}$LINE_SEPARATOR${getFormatString(infos)}"
        // Each line becomes its own Logcat entry, and a null tag falls back to the module's tag.
        text.split(LINE_SEPARATOR).forEach { Log.d(tag ?: logType.TAG, it) }
        // The recorded item keeps the raw infos, not the pretty-printed text.
        record(LogTag.DebugTag.INSTANCE, msg ?: "", infos)
    }

    /** Keeps the item for the log viewer (LogModel), newest last, at most MAX_LOGS. */
    private fun record(tag: LogTag, desc: String, extra: String?) {
        val item = generateNormalLogItem(logType, desc, extra ?: "")
        item.tag = tag
        // This uses the same lock LogModel takes when copying. The 501st add drops index 0,
        // leaving 500. Recording never notifies LogModel.onDataChangeListener.
        synchronized(LogModel.currentLogs) {
            LogModel.currentLogs.add(item)
            if (LogModel.currentLogs.size > MAX_LOGS) LogModel.currentLogs.removeAt(0)
        }
    }

    companion object {
        private const val MAX_LOGS = 500
    }

    private fun generateNormalLogItem(moduleTag: ModuleTag, desc: String, extra: String): LogItem {
        val traceInfos = getAutoJumpLogInfos()
        return LogItem().apply {
            this.moduleName = moduleTag.name
            this.desc = "$desc -> $extra"
            this.traceInfo = traceInfos
            // A new formatter is built per item, and the pattern gives month, day and time with no
            // year.
            this.time = SimpleDateFormat("MM/dd HH:mm:ss").format(System.currentTimeMillis())
        }
    }

    private fun getAutoJumpLogInfos(): String {
        val stackTrace = Thread.currentThread().stackTrace
        // The caller is the first frame from 6 on outside this class, so fewer than 7 frames gives an empty trace.
        if (stackTrace.size < 7) {
            Log.i("MyLogger", "Stack is too shallow!!!")
            return ""
        }
        // This skips the first six frames, then takes the first frame whose class is not
        // LogPrinter, so a subclass's frames count as callers. If every later frame is
        // LogPrinter's, frame 6 is used.
        val caller = stackTrace.drop(6).firstOrNull { it.className != LogPrinter::class.java.name } ?: stackTrace[6]
        val className = caller.className
        // Only the simple name is kept, so app.log.Foo becomes Foo.
        val realCaller = className.substring(caller.className.lastIndexOf(".") + 1)
        return "at ${realCaller}${caller.methodName}(${realCaller}.java:${caller.lineNumber})"
    }

    /**
     * Text starting with { or [ is re-indented by 4. Any other text, or text that fails to parse,
     * is returned unchanged.
     */
    fun getFormatString(string: String): String {
        var message: String = string
        try {
            if (string.startsWith("{")) {
                val jsonObject = JSONObject(string)
                message = jsonObject.toString(4)
            } else if (string.startsWith("[")) {
                val jsonArray = JSONArray(string)
                message = jsonArray.toString(4)
            }
        } catch (e: JSONException) {

        }
        return message
    }
}
