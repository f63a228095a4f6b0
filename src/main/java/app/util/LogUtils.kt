package app.util

import app.log.LogPrinter
import app.log.ModuleTag

/** QR code logger. */
object LogUtils : LogPrinter(ModuleTag.QR)
