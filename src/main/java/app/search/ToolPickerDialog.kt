package app.search

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ceui.pixiv.pshaft.R

/**
 * Picks the drawing tool to filter by, or any tool. The choice goes to the fragment manager that
 * shows the dialog, under the dialog's tag, as the string "tool" (null for any tool).
 */
class ToolPickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val tools = args.getStringArrayList("tools").orEmpty()
        val selected = args.getString("selected")
        // Row 0 is "any tool"; the tools follow in their order.
        val labels = listOf(getString(R.string.search_filter_v3_tool_all_summary)) + tools
        val checked = if (selected == null) 0 else tools.indexOf(selected).let { if (it >= 0) it + 1 else -1 }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.search_filter_v3_row_tool)
            .setSingleChoiceItems(labels.toTypedArray(), checked) { dialog, which ->
                parentFragmentManager.setFragmentResult(
                    tag ?: "",
                    bundleOf("tool" to if (which == 0) null else tools[which - 1])
                )
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        /** A picker over [tools] (shown by their text) with [selected] checked, or any tool if null. */
        @JvmStatic
        fun newInstance(tools: List<Any>, selected: String?): ToolPickerDialog =
            ToolPickerDialog().apply {
                arguments = bundleOf(
                    "tools" to ArrayList(tools.map { it.toString() }),
                    "selected" to selected,
                )
            }
    }
}
