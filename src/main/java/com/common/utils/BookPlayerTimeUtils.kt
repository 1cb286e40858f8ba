/*
 * Formats millisecond positions as "mm:ss" text for playback display and pulls episode numbers out
 * of titles by joining all their digit runs.
 */
package com.common.utils

import java.util.regex.Pattern

object BookPlayerTimeUtils {

    const val diffSecondsTime = 1000
    private const val diffMinutesTime = 60000

    fun getDuration(millisecond: Long): String {
        return getCurrentPosition(millisecond)
    }

    /**
     * Example: 5000 gives "00:05"; 75000 gives minutes 1 and seconds (75000 - 60000) / 1000 = 15,
     * so "01:15". Minutes do not roll into hours, so 3600000 gives "60:00".
     */
    fun getCurrentPosition(millisecond: Long): String {
        var dm = "00"
        var distanceSeconds = millisecond / diffSecondsTime
        var ds: String? = if (distanceSeconds < 10) {
            "0$distanceSeconds"
        } else {
            distanceSeconds.toString()
        }
        if (millisecond >= diffMinutesTime) {
            dm = if (millisecond / diffMinutesTime < 10) {
                "0${millisecond / diffMinutesTime}"
            } else {
                "${millisecond / diffMinutesTime}"
            }
            // diffMinutesTime / 60 is 1000, turning the leftover milliseconds into seconds.
            distanceSeconds = (millisecond - millisecond / diffMinutesTime * diffMinutesTime) / (diffMinutesTime / 60)
            ds = if (distanceSeconds < 10) {
                "0$distanceSeconds"
            } else {
                "$distanceSeconds"
            }
        }
        return "$dm:$ds"
    }

    /**
     * 提取标题的集数
     */
    fun getNumberByTitle(title: String): String {
        // All digit runs are joined then parsed, so "第012集" gives "12"; a title with no digits, or
        // digits beyond Int range, throws NumberFormatException.
        return extractNumbersByString(title).toInt().toString()
    }

    /**
     * 提取字符串中的数字
     */
    fun extractNumbersByString(input: String): String {
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(input)
        val numbers = StringBuilder()
        while (matcher.find()) {
            numbers.append(matcher.group())
        }
        return numbers.toString()
    }

}
