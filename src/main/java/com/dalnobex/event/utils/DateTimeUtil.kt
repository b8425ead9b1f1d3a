/*
 * Formats dates as text through one shared instance that getInstance returns. getDate and
 * getTodayDate both end in getServiceDateAsString with isUtc set to false, so they use the
 * device's time zone.
 */
package com.dalnobex.event.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeUtil private constructor() {

    fun getDate(format: String, millis: Long): String {
        return getServiceDateAsString(Date(millis), format, false)
    }

    fun getTodayDate(format: String): String {
        return getDate(format, System.currentTimeMillis())
    }

    /**
     * isUtc formats in the service's zone (UTC) rather than the device's.
     */
    fun getServiceDateAsString(date: Date, format: String, isUtc: Boolean): String {
        // Each call creates its own formatter, so no formatter state is shared between calls;
        // Locale.ENGLISH keeps month and day names in English.
        val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        if (isUtc) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return dateFormat.format(date)
    }

    companion object {
        private val instance = DateTimeUtil()

        @JvmStatic
        fun getInstance(): DateTimeUtil = instance
    }
}
