package calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row of the date picker's month list: one month view. */
class CalendarMonthHolder(view: View) : RecyclerView.ViewHolder(view)
