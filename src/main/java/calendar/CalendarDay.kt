package calendar

import java.util.Calendar
import java.util.TimeZone

/** A day of the date picker: year, month (0-based) and day of month, read in [timeZone]. */
class CalendarDay {
    var timeZone: TimeZone? = null
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    fun setTime(timeInMillis: Long) {
        val calendar = if (timeZone != null) Calendar.getInstance(timeZone) else Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
    }
}
