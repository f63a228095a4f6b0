/*
 * One shared logger object whose entries carry the ModuleTag.NET tag.
 */
package app.net

import app.log.LogPrinter
import app.log.ModuleTag

/**
 * Java code reaches it as NetLogger.INSTANCE.
 */
object NetLogger : LogPrinter(ModuleTag.NET)
