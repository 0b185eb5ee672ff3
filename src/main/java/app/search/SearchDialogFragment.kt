package app.search

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The range filter dialog: two number fields, the lower bound ([RangeViews.seventhView]) and the
 * upper bound ([RangeViews.sixthView]); its buttons run [RangeFilterClickListener].
 */
class SearchDialogFragment : BaseFilterDialog() {

    /** The dialog's views while it has them; null before its view is made and after it is gone. */
    var binding: RangeViews? = null

    /** The views of the range filter dialog. */
    class RangeViews(val root: View, val seventhView: View, val sixthView: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        fun field(hint: String) = EditText(ctx).apply {
            this.hint = hint
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        fun button(label: Int, mode: Int) = Button(ctx).apply {
            setText(label)
            setOnClickListener { RangeFilterClickListener(this@SearchDialogFragment, mode).invoke(this) }
        }
        val min = field("min")
        val max = field("max")
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(min)
            addView(max)
            addView(button(android.R.string.cancel, 0))
            addView(button(android.R.string.ok, 1))
        }
        binding = RangeViews(root, min, max)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
