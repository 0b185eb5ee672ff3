package calendar

/** Receives the day tapped in a month view. */
interface OnDayClickListener {
    fun onDayClick(day: CalendarDay)
}
