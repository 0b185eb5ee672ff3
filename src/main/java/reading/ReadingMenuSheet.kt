/*
 * Builds the sheet's view in code: a vertical layout holding one centred cancel label, whose click
 * is routed through SwitchLambda case 28 with this sheet.
 */
package reading

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.SwitchLambda
import util.ViewUtils

/** The reader's menu sheet, closed by its cancel row. */
class ReadingMenuSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The same value pads all four sides of the label, giving it a larger tap area.
        val pad = ViewUtils.dp(16)
        val close = TextView(context).apply {
            setText(android.R.string.cancel)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        }
        // The label is passed to ViewUtils.setOnClick rather than given a listener directly.
        ViewUtils.setOnClick(close, SwitchLambda(28, this))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Match-parent width makes the row span the whole sheet, and wrap-content height keeps
            // it to the label's padded size.
            addView(close, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
