package calendar

/** What the date picker's month list is built from; it is also its [CalendarConfig]. */
interface CalendarDataSource
