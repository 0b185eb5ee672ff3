package app.search

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.io.Serializable
import java.time.LocalDate

/**
 * Picks the search's custom date range (start and end, "yyyy-MM-dd", either may be unset); its
 * buttons run [DateStepAction]: 0 cancel, 1 send [DateRangePatch] under "requestKey" as
 * "patch", 2 and 3 pick the start or end, 4 clear, 5 one day earlier, 6 one day later.
 */
class DateFilterFragment : BaseFilterDialog() {

    var startDate: String? = null
    var endDate: String? = null
    private var startView: TextView? = null
    private var endView: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        if (savedInstanceState == null && args != null) {
            startDate = args.getString("startDate")
            endDate = args.getString("endDate")
        }
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        startView = TextView(ctx).also { v -> v.setOnClickListener { DateStepAction(this, 2).invoke(it) }; root.addView(v) }
        endView = TextView(ctx).also { v -> v.setOnClickListener { DateStepAction(this, 3).invoke(it) }; root.addView(v) }
        val row = LinearLayout(ctx)
        for ((label, action) in listOf("-1" to 5, "+1" to 6, "×" to 4)) {
            row.addView(Button(ctx).apply { text = label; setOnClickListener { DateStepAction(this@DateFilterFragment, action).invoke(it) } })
        }
        root.addView(row)
        refreshDates()
        val dialog = AlertDialog.Builder(ctx)
            .setView(root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { DateStepAction(this, 1).invoke(it) }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { DateStepAction(this, 0).invoke(it) }
        }
        return dialog
    }

    /** Opens a date picker for the start ([start]) or the end; the pick is kept and shown. */
    fun openDatePicker(start: Boolean) {
        val current = (if (start) startDate else endDate)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?: LocalDate.now()
        DatePickerDialog(requireContext(), { _, y, m, d ->
            val picked = LocalDate.of(y, m + 1, d).toString()
            if (start) startDate = picked else endDate = picked
            refreshDates()
        }, current.year, current.monthValue - 1, current.dayOfMonth).show()
    }

    /** Shows the current start and end ("-" when unset). */
    fun refreshDates() {
        startView?.text = startDate ?: "-"
        endView?.text = endDate ?: "-"
    }

    companion object {
        /** [date] moved by [days], never past [today]; a date that does not parse stays as it is. */
        @JvmStatic
        fun shiftDate(date: String, days: Long, owner: DateFilterFragment, today: LocalDate): String {
            val parsed = runCatching { LocalDate.parse(date) }.getOrNull() ?: return date
            val moved = parsed.plusDays(days)
            return (if (moved.isAfter(today)) today else moved).toString()
        }
    }
}

/** The range the date dialog sends back under "patch"; either end may be unset. */
data class DateRangePatch(val startDate: String?, val endDate: String?) : Serializable
