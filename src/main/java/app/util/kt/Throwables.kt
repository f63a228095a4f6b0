/*
 * Casts a Kotlin Throwable to java.lang.Throwable to reach its stack-trace printing, suppression
 * and stackTrace members.
 */
package app.util.kt

import java.io.PrintStream
import java.io.PrintWriter

inline fun Throwable.printStackTrace() = (this as java.lang.Throwable).printStackTrace()

fun Throwable.addSuppressed(exception: Throwable) = (this as java.lang.Throwable).addSuppressed(exception)

/**
 * The !! throws when the stack trace is null instead of returning null.
 */
val Throwable.stackTrace: Array<StackTraceElement> get() = (this as java.lang.Throwable).stackTrace!!

inline fun Throwable.printStackTrace(writer: PrintWriter) = (this as java.lang.Throwable).printStackTrace(writer)

inline fun Throwable.printStackTrace(stream: PrintStream) = (this as java.lang.Throwable).printStackTrace(stream)
