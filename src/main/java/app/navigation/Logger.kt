package app.navigation

import app.log.LogPrinter
import app.log.ModuleTag

/** Push and deep-jump logger. */
object Logger : LogPrinter(ModuleTag.PUSH)
