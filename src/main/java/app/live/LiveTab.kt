package app.live

import app.log.LogPrinter
import app.log.ModuleTag

/**
 * Logger tagged with ModuleTag.LIVE (an object, so Kotlin calls it as LiveTab.i and Java as
 * LiveTab.INSTANCE).
 */
object LiveTab : LogPrinter(ModuleTag.LIVE) {
    @JvmField
    val instance: LiveTab = this
}
