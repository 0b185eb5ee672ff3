/*
 * Builds its view in code: a padded vertical column with one checkbox per tag name, then a
 * select-all button and an OK button. OK pairs the checkboxes with the names by index, posts the
 * checked ones on the parent fragment manager and then dismisses the sheet.
 */
package selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * Bottom sheet for choosing among a work's tags (arguments "illust id", "data type" and
 * "tag names"). The choice goes back as the fragment result "SelectTagBottomSheet" with the same
 * keys, "tag names" holding the checked names.
 */
class SelectTagBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        // A missing array gives no checkboxes, and OK then returns an empty array.
        val names = args.getStringArray("tag names").orEmpty()
        val pad = binding.BindingAdapters.dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val boxes = names.map { name ->
            CheckBox(context).apply {
                text = name
                root.addView(this)
            }
        }
        root.addView(MaterialButton(context).apply {
            setText(R.string.layouts_select_all_tags)
            // Only checks boxes; nothing here unchecks them all.
            setOnClickListener { boxes.forEach { it.isChecked = true } }
        })
        root.addView(MaterialButton(context).apply {
            setText(R.string.ok)
            setOnClickListener {
                // The boxes are in name order, so names [a, b, c] with the first and third checked
                // give [a, c].
                val chosen = names.filterIndexed { i, _ -> boxes[i].isChecked }.toTypedArray()
                parentFragmentManager.setFragmentResult("SelectTagBottomSheet", Bundle().apply {
                    // Bundle.getInt gives 0 and getString null when the argument is absent.
                    putInt("illust id", args.getInt("illust id"))
                    putString("data type", args.getString("data type"))
                    putStringArray("tag names", chosen)
                })
                dismiss()
            }
        })
        return root
    }
}
