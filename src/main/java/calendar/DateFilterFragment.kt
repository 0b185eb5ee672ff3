package calendar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Picks the date range of a list; [applyFilter] hands the chosen [filter] to the parent as the
 * fragment result [REQUEST_KEY] (its day count under [KEY_DAYS]).
 */
open class DateFilterFragment : Fragment() {

    var filter: DateFilter = DateFilter.ALL

    fun applyFilter() {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_DAYS to filter.days))
    }

    companion object {
        const val REQUEST_KEY = "date_filter"
        const val KEY_DAYS = "days"
    }
}
