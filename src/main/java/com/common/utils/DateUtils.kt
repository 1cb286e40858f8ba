package com.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The date in another pattern; an unparseable date is returned as it is. */
    fun getDateStringToNewDateString(date: String, fromPattern: String, toPattern: String): String {
        val parsed = runCatching { SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) }.getOrNull()
            ?: return date
        return SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
    }

    fun getDateFormatString(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** False for a date of today or yesterday, true for an earlier (or unreadable) one. */
    fun isTodayOrYesterday(date: String): Boolean {
        val parsed = runCatching { SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(date) }.getOrNull()
            ?: return true
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return parsed.before(yesterday.time)
    }
}
