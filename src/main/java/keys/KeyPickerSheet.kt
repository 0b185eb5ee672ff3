package keys

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.SwitchLambda
import util.ViewUtils

/**
 * Bottom sheet that lists the keys of its argument "keys" (a string array), one row each; a tapped
 * key goes to the parent fragment when that is a [KeyPickerHost], and the sheet closes.
 */
class KeyPickerSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val keys = arguments?.getStringArray("keys").orEmpty()
        val pad = ViewUtils.dp(16)
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, pad / 2, 0, pad / 2)
        }
        val rowBackground = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, rowBackground, true)
        val pick = SwitchLambda(18, this)
        for (key in keys) {
            val row = TextView(context).apply {
                text = key
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(pad, pad, pad, pad)
                setBackgroundResource(rowBackground.resourceId)
            }
            ViewUtils.setOnClick(row) { pick(key) }
            list.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        return ScrollView(context).apply { addView(list) }
    }
}
