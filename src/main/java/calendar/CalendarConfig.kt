package calendar

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The date picker's settings that its month list and month views read. */
interface CalendarConfig {
    val timeZone: TimeZone
    val locale: Locale
    val selectedDay: CalendarDay
    val dateRange: DateRange
    val minYear: Int
    /** First day of the week (Calendar.SUNDAY...), or -1 for the calendar's own. */
    val weekStart: Int

    /** The allowed range of days, both ends included. */
    class DateRange(val startDate: Calendar, val endDate: Calendar)
}
