package com.torvator.user.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a time given as a string of epoch milliseconds. A string that is no number is returned
 * as it is.
 */
object XcTimeUtils {

    fun get_yMd_hms(millis: String): String = format(millis, "yyyy-MM-dd HH:mm:ss")

    fun get_yMd_hm(millis: String): String = format(millis, "yyyy-MM-dd HH:mm")

    private fun format(millis: String, pattern: String): String {
        val time = millis.toLongOrNull() ?: return millis
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
