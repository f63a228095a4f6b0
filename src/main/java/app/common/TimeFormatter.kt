package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times as the chat lists show them.
 */
object TimeFormatter {
    @JvmField
    val instance: TimeFormatter = this

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm". */
    fun getTimestampString(date: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
        val dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        val pattern = when {
            sameYear && dayDiff == 0 -> "HH:mm"
            sameYear && dayDiff == 1 -> "昨天 HH:mm"
            sameYear -> "MM-dd HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /** Milliseconds as "mm:ss" (hours fold into the minutes). */
    @JvmStatic
    fun toTime(millis: Long): String = toTimeBySecond((millis / 1000).toInt())

    @JvmStatic
    fun toTime(millis: Int): String = toTime(millis.toLong())

    /** Seconds as "mm:ss". */
    @JvmStatic
    fun toTimeBySecond(seconds: Int): String {
        val s = Math.max(0, seconds)
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60)
    }
}
