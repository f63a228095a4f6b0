package app.alert2

import app.log.LogPrinter
import app.log.ModuleTag

/**
 * Logger tagged with ModuleTag.IM (an object, so Kotlin calls it as ImHolder.i and Java as
 * ImHolder.INSTANCE).
 */
object ImHolder : LogPrinter(ModuleTag.IM)
