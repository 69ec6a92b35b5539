/*
 * Date helpers that turn epoch millis or text into text and back through SimpleDateFormat, count
 * whole days between dates, and compare two instants by calendar day or month. Every method builds
 * its formatter or Calendar on the spot from CoreUtils.locale().locale, so no formatter instance
 * is shared between calls. Parsing methods return null for null or empty text and throw
 * ParseException for text the pattern cannot read.
 */
package com.elroro.coreutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtils {

    const val ddmmyyyySeparatedPattern = "dd/MM/yyyy"
    const val ddMMyyyySeparetedMiddleDash = "dd-MM-yyyy"
    const val ddMMyyyySeparetedMiddleDashWithTime = "yyyy-MM-dd'T'HH.mm.ss.SSSSSS"
    const val ddMMyyyPattern = "ddMMyyyy"
    const val yyyyMMddSeparatedExtendedPattern = "yyyy-MM-dd'T'HH:mm:ssZ"

    @JvmStatic
    fun formatDate(date: Long?, format: String): String {
        // A null timestamp gives an empty string, not null, unlike the String overload below.
        if(date == null) return ""

        val locale = CoreUtils.locale()
        val formatDate = SimpleDateFormat(format, locale.locale)
        return formatDate.format(date)
    }

    /**
     * The default pattern expects text like 2020-01-31T10:00:00+0100, with a numeric zone offset.
     */
    @Throws(ParseException::class)
    fun parseDate(
            stringDate: String?,
            formatIn: String = yyyyMMddSeparatedExtendedPattern
    ): Date? {

        if (stringDate == null || stringDate.isEmpty()) {
            return null
        }

        val locale = CoreUtils.locale()
        val dtFormatIn = SimpleDateFormat(formatIn, locale.locale)
        return dtFormatIn.parse(stringDate)
    }

    @Throws(ParseException::class)
    fun formatDate(stringDate: String?, formatIn: String = yyyyMMddSeparatedExtendedPattern, formatOut: String): String? {

        if (stringDate == null || stringDate.isEmpty()) {
            return null
        }

        val locale = CoreUtils.locale()
        val dtFormatIn = SimpleDateFormat(formatIn, locale.locale)
        val date = dtFormatIn.parse(stringDate)
        val dtFormatOut = SimpleDateFormat(formatOut, locale.locale)

        return dtFormatOut.format(date)
    }

    /**
     * Both strings go through parseDate, so each one may use its own pattern.
     */
    @Throws(ParseException::class)
    fun daysBetween(startDate: String?, formatStart: String, endDate: String?, formatEnd: String): Long {
        val startDateParsed: Date? = parseDate(startDate, formatStart)
        val endDateParsed: Date? = parseDate(endDate, formatEnd)
        // A null or empty date counts as 0 millis. A missing end date gives a negative difference
        // and so returns 0, while a missing start date measures the end date from 1970.
        val diffInMillisec = (endDateParsed?.time ?: 0L) - (startDateParsed?.time ?: 0L)
        // The conversion truncates. For example, 36 hours is 129600000 ms, which gives 1 day. A
        // start that is not before the end gives 0.
        return if (diffInMillisec > 0) TimeUnit.DAYS.convert(
                diffInMillisec,
                TimeUnit.MILLISECONDS
        ) else 0L
    }

    @Throws(ParseException::class)
    fun daysBetween(startDate: Date?, endDate: String?, formatEnd: String): Long {
        val endDateParsed: Date? = parseDate(endDate, formatEnd)
        // Works the same way as the String overload, except that the start date is already parsed.
        val diffInMillisec = (endDateParsed?.time ?: 0L) - (startDate?.time ?: 0L)
        return if (diffInMillisec > 0) TimeUnit.DAYS.convert(
                diffInMillisec,
                TimeUnit.MILLISECONDS
        ) else 0L
    }

    fun isSameDay(date1: Long?, date2: Long?): Boolean {
        // When either timestamp is null the result is false, even if both are null.
        if (date1 == null || date2 == null) return false
        // Calendar.getInstance uses the default time zone, so two instants near midnight can count
        // as the same day in one zone and not in another.
        val dateFormat1 = Calendar.getInstance(CoreUtils.locale().locale).apply { timeInMillis = date1 }
        val dateFormat2 = Calendar.getInstance(CoreUtils.locale().locale).apply { timeInMillis = date2 }
        // Both YEAR and DAY_OF_YEAR are compared, so the same date in different years does not
        // match.
        return dateFormat1[Calendar.YEAR] == dateFormat2[Calendar.YEAR] &&
                dateFormat1[Calendar.DAY_OF_YEAR] == dateFormat2[Calendar.DAY_OF_YEAR]
    }

    fun isSameMonth(date1: Long?, date2: Long?): Boolean {
        if (date1 == null || date2 == null) return false
        val dateFormat1 = Calendar.getInstance(CoreUtils.locale().locale).apply { timeInMillis = date1 }
        val dateFormat2 = Calendar.getInstance(CoreUtils.locale().locale).apply { timeInMillis = date2 }
        // The year is checked as well, so March 2020 and March 2021 differ.
        return dateFormat1[Calendar.YEAR] == dateFormat2[Calendar.YEAR] &&
                dateFormat1[Calendar.MONTH] == dateFormat2[Calendar.MONTH]
    }
}
