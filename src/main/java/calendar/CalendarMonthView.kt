/*
 * Draws one month as a grid of day numbers and maps taps and accessibility hover back to days.
 * After the fields are set, onMeasure reserves numRows rows of fixed height. onDraw puts each day
 * in the cell given by findDayOffset plus its index, bolding the selected day and today. On
 * ACTION_UP, dayAt turns the touch point into a day, which goes to the listener as a new
 * CalendarDay. DayTouchHelper reuses dayAt and the same cell arithmetic to expose the days as
 * virtual nodes.
 */
package calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import java.util.Calendar

/**
 * A month of the date picker: days laid out in rows of [numDays] cells, starting at the week
 * day [weekStart]. The month list sets the fields and asks for a redraw.
 */
abstract class CalendarMonthView(context: Context, val controller: CalendarDataSource) : View(context) {
    /**
     * The controller must also implement CalendarConfig, or this cast throws while the view is
     * constructed.
     */
    val calendar: Calendar = Calendar.getInstance((controller as CalendarConfig).timeZone, (controller as CalendarConfig).locale)
    var selectedDay = -1
    var month = -1
    var year = -1
    var hasToday = false
    var today = -1
    var dayOfWeekStart = 0
    var weekStart = Calendar.SUNDAY
    var numCells = 0
    val numDays = 7
    var numRows = 6
    val touchHelper: ExploreByTouchHelper = DayTouchHelper()
    private var onDayClickListener: OnDayClickListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    /**
     * Every row is 40dp tall, so 100px at density 2.5, and onMeasure, drawing and touch mapping
     * all share this height.
     */
    private val rowHeight get() = (40 * resources.displayMetrics.density).toInt()

    fun setOnDayClickListener(listener: OnDayClickListener) {
        onDayClickListener = listener
    }

    /** Empty cells before the month's first day. */
    fun findDayOffset(): Int =
        (if (dayOfWeekStart < weekStart) dayOfWeekStart + numDays else dayOfWeekStart) - weekStart

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * numRows)
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width / numDays.toFloat()
        for (day in 1..numCells) {
            // Example: with weekStart MONDAY (2) and a month starting on SUNDAY (1), the offset is
            // 1+7-2 = 6, so day 1 sits in cell 6, the last column of row 0.
            val cell = findDayOffset() + day - 1
            val x = cellWidth * (cell % numDays) + cellWidth / 2
            // Subtracting half of descent plus ascent centres the glyphs vertically within the
            // row.
            val y = rowHeight * (cell / numDays) + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2
            paint.isFakeBoldText = day == selectedDay || (hasToday && day == today)
            paint.alpha = if (day == selectedDay) 255 else 200
            canvas.drawText(day.toString(), x, y, paint)
        }
    }

    /** The day under (x, y), or -1 outside the month's days. */
    private fun dayAt(x: Float, y: Float): Int {
        if (width == 0) return -1
        // Example: width 700, rowHeight 100, a tap at (350, 150) gives row 1, column 3, cell 10;
        // with offset 6 that is day 5.
        val cell = (y / rowHeight).toInt() * numDays + (x * numDays / width).toInt()
        val day = cell - findDayOffset() + 1
        return if (day in 1..numCells) day else -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val day = dayAt(event.x, event.y)
            if (day > 0) {
                val clicked = CalendarDay()
                clicked.year = year
                clicked.month = month
                clicked.day = day
                onDayClickListener?.onDayClick(clicked)
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true
    }

    /**
     * Hover events go to the touch helper first so that accessibility services can explore single
     * days.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        touchHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)

    /** Exposes each day as a virtual node to accessibility services. */
    private inner class DayTouchHelper : ExploreByTouchHelper(this) {
        override fun getVirtualViewAt(x: Float, y: Float): Int {
            val day = dayAt(x, y)
            return if (day > 0) day else INVALID_ID
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            for (day in 1..numCells) virtualViewIds.add(day)
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            val cell = findDayOffset() + virtualViewId - 1
            // This uses an integer cell width, unlike onDraw's float; the 1 keeps the bounds
            // non-empty before layout.
            val cellWidth = if (width == 0) 1 else width / numDays
            val left = cellWidth * (cell % numDays)
            val top = rowHeight * (cell / numDays)
            @Suppress("DEPRECATION")
            node.setBoundsInParent(android.graphics.Rect(left, top, left + cellWidth, top + rowHeight))
            node.contentDescription = virtualViewId.toString()
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: android.os.Bundle?): Boolean = false
    }
}
