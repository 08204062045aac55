/*
 * Converts dates between the string patterns the app exchanges with its server and the patterns it
 * shows to users, and computes a few dates relative to now. Most display and send helpers wrap
 * changeDateFormate, which parses with one pattern and formats with another, and hands back the
 * input text when parsing fails. The week, month and offset helpers all start from
 * Calendar.getInstance(), so their results depend on the device's clock and time zone. Every call
 * creates its own SimpleDateFormat objects, so no formatter is shared between calls or threads.
 */
package com.welritor.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    const val EXPIRY_DATE_FORMATE = "MM/yy"

    const val SERVER_DATE_FORMATE = "yyyy-MM-dd"

    const val DAY_MONTH_FORMATE = "dd MMM"

    const val DISPLAY_DATE_FORMATE = "dd MMM yyyy"

    const val DISPLAY_BLOG_DATE_FORMATE = "MMM yyyy"

    /**
     * Server date-times use 24-hour HH, while the display patterns use 12-hour hh with an a
     * marker, so converting between them turns 13:30 into 01:30 PM and back.
     */
    const val SERVER_DATETIME_FORMATE = "yyyy-MM-dd HH:mm:ss"

    const val DISPLAY_DATETIME_FORMATE = "dd MMM yyyy hh:mm a"

    const val TIME_24_HOUR = "HH:mm"

    const val TIME_12_HOUR = "hh:mm aa"

    const val DISPLAY_ONLY_TIME_FORMATE = "hh:mm a"

    /**
     * @param dateStr date string.
     * @param input input format
     * @param output output format
     * @return date time
     */
    @JvmStatic
    fun changeDateFormate(dateStr: String?, input: String, output: String): String {
        // Both formatters use Locale.US so month abbreviations and the AM/PM marker parse and
        // print in English whatever the device language is.
        val inputFormatter = SimpleDateFormat(input, Locale.US)
        val outputFormatter = SimpleDateFormat(output, Locale.US)
        var date: Date? = null
        var str: String? = dateStr
        // If dateStr is null or does not match input, the exception is caught and str keeps the
        // original dateStr, so the caller gets the unconverted text back, or an empty string when
        // dateStr was null; text left over after a successful match is ignored by parse.
        try {
            date = inputFormatter.parse(dateStr)
            str = outputFormatter.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str ?: ""
    }

    /**
     * @param dateStr yyyy-MM-dd HH:mm:ss (ex: 2017-01-30 13:30:14)
     * @return dd MMM yyyy hh:mm a (ex: 01 Jan 2017 01:00 PM)
     */
    @JvmStatic
    fun displayDateTimeFromServerDateTime(dateStr: String?): String {
        return changeDateFormate(dateStr, SERVER_DATETIME_FORMATE, DISPLAY_DATETIME_FORMATE)
    }

    /**
     * @param dateStr yyyy-MM-dd (ex: 2017-01-30)
     * @return dd MMM yyyy (ex: 30 Jan 2017)
     */
    @JvmStatic
    fun displayDateFromServerDate(dateStr: String): String {
        return changeDateFormate(dateStr, SERVER_DATE_FORMATE, DISPLAY_DATE_FORMATE)
    }

    /**
     * @param myCalendar Calendar Object
     * @return dd MMM yyyy (ex: 30 Jan 2017)
     */
    @JvmStatic
    fun displayDateFromCalender(myCalendar: Calendar): String {
        return SimpleDateFormat(DISPLAY_DATE_FORMATE, Locale.US).format(myCalendar.time)
    }

    /**
     * @param myCalendar Calendar Object
     * @param output pass format
     * @return date formatted with the given format
     */
    @JvmStatic
    fun displayDateFromCalender(myCalendar: Calendar, output: String?): String {
        // Unlike changeDateFormate there is no try/catch here, so an invalid pattern throws
        // IllegalArgumentException to the caller.
        return SimpleDateFormat(output, Locale.US).format(myCalendar.time)
    }

    /**
     * @param dateStr dd MMM yyyy hh:mm a (ex: 01 Jan 2017 01:00 PM)
     * @return yyyy-MM-dd HH:mm:ss (ex: 2017-01-30 13:30:14)
     */
    @JvmStatic
    fun sendDateTimeFromDisplay(dateStr: String): String {
        return changeDateFormate(dateStr, DISPLAY_DATETIME_FORMATE, SERVER_DATETIME_FORMATE)
    }

    /**
     * @param dateStr dd MMM yyyy (ex: 30 Jan 2017)
     * @return yyyy-MM-dd (ex: 2017-01-30)
     */
    @JvmStatic
    fun sendDateFromDisplayDate(dateStr: String): String {
        return changeDateFormate(dateStr, DISPLAY_DATE_FORMATE, SERVER_DATE_FORMATE)
    }

    /**
     * @param myCalendar Calendar Object
     * @return yyyy-MM-dd (ex: 2017-01-30)
     */
    @JvmStatic
    fun sendDateFromCalender(myCalendar: Calendar): String {
        return SimpleDateFormat(SERVER_DATE_FORMATE, Locale.US).format(myCalendar.time)
    }

    /**
     * @param dateStr yyyy-MM-dd (ex: 2017-01-30)
     * @return dd MMM (ex: 30 Jan)
     */
    @JvmStatic
    fun displayOnlyDateMonthFromServerDate(dateStr: String): String {
        return changeDateFormate(dateStr, SERVER_DATE_FORMATE, DAY_MONTH_FORMATE)
    }

    /**
     * @param dateStr string date
     * @param strFormate input format
     * @return Calendar set to the parsed date
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun dateTimeToCalender(dateStr: String, strFormate: String): Calendar {
        // The calendar starts at the current time but is then fully overwritten by the parsed
        // Date, so fields missing from the pattern take SimpleDateFormat's defaults, not today's
        // values.
        val calendar = Calendar.getInstance()
        val sdf1 = SimpleDateFormat(
            strFormate,
            Locale.ENGLISH
        )
        // A string that does not match the pattern throws ParseException straight to the caller.
        calendar.time = sdf1.parse(dateStr)
        return calendar
    }

    @JvmStatic
    fun dateFromMilisec(timeinMillies: Long): String {
        // Formats the epoch milliseconds in the device's default time zone with the server
        // date-time pattern.
        val formatter = SimpleDateFormat(SERVER_DATETIME_FORMATE, Locale.US)
        return formatter.format(Date(timeinMillies))
    }

    @JvmStatic
    fun stringDateToDateObject(date: String?, inputFormate: String?): Date? {
        val inputFormatter = SimpleDateFormat(inputFormate, Locale.US)
        var date_obj: Date? = null
        try {
            // A null date returns null at once and a parse failure is logged and also yields null,
            // so callers cannot tell the two cases apart.
            date_obj = inputFormatter.parse(date ?: return null)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date_obj
    }

    @JvmStatic
    fun getFirstLastDateOfCurrentWeek(isFirstDate: Boolean): String {
        val calendar = Calendar.getInstance()
        val today = Date()
        calendar.time = today
        // Calendar numbers days SUNDAY=1 through SATURDAY=7 with MONDAY=2, so MONDAY - dayOfWeek
        // steps back to Monday: on a Wednesday (4) diff is -2. Sunday is special-cased to -6 so it
        // counts as the last day of the week that began the previous Monday, not the first day of
        // a new week.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val diff = if (dayOfWeek == Calendar.SUNDAY)
            -6
        else
            Calendar.MONDAY - dayOfWeek

        calendar.add(Calendar.DAY_OF_YEAR, diff)
        val monday = calendar.time
        // Six days after that Monday is the Sunday that closes the same week.
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        val sunday = calendar.time
        val format = SimpleDateFormat("yyyy-MM-dd")
        val weekStart = format.format(monday) //2018-01-08
        val weekEnd = format.format(sunday) //2018-01-14
        return if (!isFirstDate) weekEnd else weekStart
    }

    @JvmStatic
    fun getFirstLastDateOfMonth(isFirstDate: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        // getActualMinimum and getActualMaximum give the real bounds for the current month, so the
        // last day comes out as 28, 29, 30 or 31 as the month and leap year require.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        val monthStartDate = calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val monthEndDate = calendar.time
        val format = SimpleDateFormat("yyyy-MM-dd")
        val monthsStart = format.format(monthStartDate) //2018-01-01
        val monthsEnd = format.format(monthEndDate) //2018-01-31
        return if (isFirstDate) monthsStart else monthsEnd
    }


    @JvmStatic
    fun get6MonthBeforeDate(): String {
        val calendar = Calendar.getInstance()
        // Calendar.add carries the year when needed and clamps the day to the target month's
        // length, so a day 31 that lands in a 30-day month becomes 30.
        calendar.add(Calendar.MONTH, -6)
        return sendDateFromCalender(calendar)
    }

    @JvmStatic
    fun get6MonthAfterDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 6)
        return sendDateFromCalender(calendar)
    }

    @JvmStatic
    fun addDaysToCurrentDate(days: Int): String {
        val calendar = Calendar.getInstance()
        // Negative values move backwards, and adding to DAY_OF_MONTH carries across month and year
        // boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return sendDateFromCalender(calendar)
    }

    @Throws(ParseException::class)
    fun isFutureDate(dateStr: String, strFormate: String): Boolean {
        // The comparison is to the millisecond against now, so with a date-only pattern today's
        // date parses to midnight and reports false; a parse failure propagates as ParseException.
        var isFutureDay = false
        val cal1: Calendar = Calendar.getInstance() // creates calendar
        val cal2 = dateTimeToCalender(dateStr, strFormate)
        if (cal1.before(cal2)) {
            isFutureDay = true
        }
        return isFutureDay
    }

    fun isFutureTime(dateStr: String): Boolean {
        var isFutureTime = false
        val cal1: Calendar = Calendar.getInstance() // creates calendar
        val cal2: Calendar = Calendar.getInstance()
        // dateStr must be "HH:mm" in 24-hour form; only hour and minute are replaced on today's
        // calendar, keeping the current seconds, so "14:30" checked at 14:29:45 is future. A
        // string without a colon throws IndexOutOfBoundsException and non-digits throw
        // NumberFormatException.
        cal2.set(Calendar.HOUR_OF_DAY, dateStr.split(":")[0].toInt())
        cal2.set(Calendar.MINUTE, dateStr.split(":")[1].toInt())
        if (cal1.before(cal2)) {
            isFutureTime = true
        }
        return isFutureTime
    }
}
