package app.log

/** General logger (ModuleTag.DEFAULT); `LogUtil.instance` is the same object. */
object LogUtil : LogPrinter(ModuleTag.DEFAULT) {
    @JvmStatic
    val instance: LogUtil
        get() = this
}

/** Account screens' logger. */
object Logger : LogPrinter(ModuleTag.ACCOUNT)

/** Live rooms' logger. */
@JvmField
val liveLogger = LogPrinter(ModuleTag.LIVE)
