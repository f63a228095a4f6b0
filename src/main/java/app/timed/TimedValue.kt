/*
 * An immutable data class pairing a value with a Duration.
 */
package app.timed

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@ExperimentalTime
@SinceKotlin("1.3")
data class TimedValue<T>(val value: T, val duration: Duration)
