package calendar

/** A date range for a list: the works of the last [days] days, or all of them (0). */
enum class DateFilter(val days: Int) {
    ALL(0),
    DAY(1),
    WEEK(7),
    MONTH(30)
}
