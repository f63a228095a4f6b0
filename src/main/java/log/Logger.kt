package log

import app.log.LogPrinter
import app.log.ModuleTag

/** Image upload logger. */
object Logger : LogPrinter(ModuleTag.IMAGE)
