package app.share3

import app.log.LogPrinter
import app.log.ModuleTag

/** Logger of the share services (ModuleTag.SHARE); also read as AppLogger.instance. */
object AppLogger : LogPrinter(ModuleTag.SHARE) {
    @JvmField
    val instance: AppLogger = this
}
