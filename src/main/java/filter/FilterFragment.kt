package filter

import androidx.fragment.app.Fragment

/** A filter screen: one option picked from [getOptions], or none. */
open class FilterFragment : Fragment() {
    var selectedOption: String? = null
    open fun getOptions(): List<Any?> = emptyList()
    /** Applies [selectedOption]; the base keeps it only. */
    open fun applySelection() {}
}
