/*
 * Dispatches each date filter dialog click by its integer code. The codes either close the dialog,
 * publish the chosen range and close, open the start or end picker, clear both dates, or shift
 * both dates back or forward by one step through shiftDate. Every branch that changes dates calls
 * refreshDates afterwards.
 */
package app.search

import androidx.core.os.bundleOf
import java.time.LocalDate

// Click handlers for the date filter dialog, selected by [action].
class DateStepAction(
    val fragment: DateFilterFragment,
    val action: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val v = fragment
        when (action) {

            0 -> {

                v.dismiss()
            }

            1 -> {

                // The result is keyed by the "requestKey" argument, or by an empty key if it is
                // absent, and the patch may carry null for either end.
                v.parentFragmentManager.setFragmentResult(
                    v.requireArguments().getString("requestKey") ?: "",
                    bundleOf("patch" to DateRangePatch(v.startDate, v.endDate))
                )
                // The dialog is dismissed only after the result is set.
                v.dismiss()
            }

            2 -> {

                v.openDatePicker(true)
            }

            3 -> {

                v.openDatePicker(false)
            }

            4 -> {

                v.startDate = null
                v.endDate = null
                v.refreshDates()
            }

            5 -> {

                val today = LocalDate.now()
                // Null ends stay null, so only the dates that are set get shifted. Today is read
                // once, so both ends are shifted against the same day.
                v.startDate = v.startDate?.let { DateFilterFragment.shiftDate(it, -1L, v, today) }
                v.endDate = v.endDate?.let { DateFilterFragment.shiftDate(it, -1L, v, today) }
                v.refreshDates()
            }

            else -> {

                val today = LocalDate.now()
                v.startDate = v.startDate?.let { DateFilterFragment.shiftDate(it, 1L, v, today) }
                v.endDate = v.endDate?.let { DateFilterFragment.shiftDate(it, 1L, v, today) }
                v.refreshDates()
            }
        }
    }
}
