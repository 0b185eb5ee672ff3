package app.search

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DispatchingLambda

/**
 * Picks the time span of the search's duration filter: any, one of the [SearchTarget] spans, or a
 * custom range. The pick goes to the fragment manager under "requestKey" as a [Patch]
 * (DispatchingLambda kind 5); "initialBucket" and "initialHasCustom" mark the current one.
 */
class FilterDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val labels = arrayOf("Any time", "Last 24 hours", "Last week", "Last month", "Last half year", "Last year", "Custom range")
        val bucket = args.getSerializable("initialBucket") as? SearchTarget
        val checked = if (args.getBoolean("initialHasCustom")) 6 else (bucket?.ordinal?.plus(1) ?: 0)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels, checked) { _, which -> DispatchingLambda(which, this, 5).invoke(null) }
            .create()
    }
}
