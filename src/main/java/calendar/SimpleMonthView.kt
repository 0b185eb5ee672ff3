package calendar

import android.content.Context

/** The date picker's plain month view. */
class SimpleMonthView(context: Context, controller: CalendarDataSource) : CalendarMonthView(context, controller)
