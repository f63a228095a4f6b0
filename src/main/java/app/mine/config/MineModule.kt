package app.mine.config

import app.log.LogPrinter
import app.log.ModuleTag

/**
 * Logger tagged with ModuleTag.MINE (an object, so Kotlin calls it as MineModule.i and Java as
 * MineModule.INSTANCE).
 */
object MineModule : LogPrinter(ModuleTag.MINE)
