package tabs

import app.log.LogPrinter
import app.log.ModuleTag

/**
 * Logger tagged with ModuleTag.MINE (an object, so Kotlin calls it as MineTab.e and Java as
 * MineTab.instance).
 */
object MineTab : LogPrinter(ModuleTag.MINE) {
    @JvmField
    val instance: MineTab = this
}
