package log

import app.log.LogPrinter
import app.log.ModuleTag

/** Logger of the live screens (tag LIVE). */
object LiveLog : LogPrinter(ModuleTag.LIVE) {
    /** The older live code's call (ILiveHelper). */
    @JvmStatic
    fun live(location: String, extra: String?) = d(location, extra)
}
