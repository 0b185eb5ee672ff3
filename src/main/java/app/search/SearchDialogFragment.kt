package app.search

import android.view.View

/**
 * The range filter dialog: two number fields, the lower bound ([RangeViews.seventhView]) and the
 * upper bound ([RangeViews.sixthView]); its buttons run [RangeFilterClickListener].
 */
class SearchDialogFragment : BaseFilterDialog() {

    /** The dialog's views while it has them; null before its view is made and after it is gone. */
    var binding: RangeViews? = null

    /** The views of the range filter dialog. */
    class RangeViews(val root: View, val seventhView: View, val sixthView: View)
}
