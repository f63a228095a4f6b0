package app.common

import app.log.LogPrinter
import app.log.ModuleTag

/** Logger of the common helpers (ModuleTag.COMMON); Java reads it as INSTANCE or logger. */
object CommonScope : LogPrinter(ModuleTag.COMMON) {
    @JvmField
    val logger: CommonScope = this
}
