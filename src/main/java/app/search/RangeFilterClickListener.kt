/*
 * Handles a click inside a SearchDialogFragment. Mode 0 only closes the dialog. Any other mode
 * reads two number fields, orders them, and posts them to the parent fragment manager under the
 * "requestKey" argument before closing. Blank or non-numeric fields become null bounds.
 */
package app.search

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf

class RangeFilterClickListener(val owner: SearchDialogFragment, val mode: Int) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        when (mode){
            0 -> {
                owner.dismiss()
            }
            else -> {
                // The binding must still be set when the click arrives, or the !! throws.
                val binding = owner.binding!!
                val min = (binding.seventhView as EditText).text.toString().trim()
                    .toIntOrNull()
                val max = (binding.sixthView as EditText).text.toString().trim()
                    .toIntOrNull()
                // Reversed bounds are swapped, so min 500 and max 100 become ProfileLoader(min =
                // 100, max = 500). A one-sided range passes through unchanged.
                val patch = if (min != null && max != null && min > max) {
                    ProfileLoader(min = max, max = min)
                } else {
                    ProfileLoader(min = min, max = max)
                }
                owner.parentFragmentManager.setFragmentResult(
                    owner.requireArguments().getString("requestKey") ?: "",
                    bundleOf("patch" to patch)
                )
                owner.dismiss()

            }
        }
    }
}
