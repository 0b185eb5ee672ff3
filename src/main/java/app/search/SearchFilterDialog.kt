/*
 * Edits the non-tag search filters (AI mode, safety mode, drawing tool for illustrations, and
 * original/replaceable/series switches for novels). Edits are held in plain fields, not in the
 * views. onCreate loads the fields, the row click and switch handlers change them, and
 * onSaveInstanceState writes them back as a "draft" PatchOptions so they survive recreation.
 * Confirm sends the same PatchOptions to the parent fragment manager under "v3_other_filter" and
 * closes the dialog. Cancel closes it without sending anything.
 */
package app.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.util.setOnClick
import ceui.pixiv.pshaft.R
import app.databinding.CheckChipBinding
import ceui.pixiv.pshaft.databinding.DialogSearchFilterOtherBinding
import app.databinding.SwitchRowBinding

class SearchFilterDialog : BaseFilterDialog() {

    /**
     * Set only between onCreateView and onDestroyView and cleared afterwards, so the destroyed
     * view hierarchy is not kept alive.
     */
    private var binding: DialogSearchFilterOtherBinding? = null

    var aiFilter: AiFilter = AiFilter.All
    var r18Filter: SafetyFilter = SafetyFilter.All
    private var originalOnly: Boolean = false
    private var replaceableOnly: Boolean = false
    /**
     * Null means no tool restriction, and the tool row then shows the "all" summary string.
     */
    private var toolFilter: String? = null
    private var groupBySeries: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state wins so that edits survive recreation. On first creation it is null and
        // the arguments are read, where a "draft" entry still takes precedence over "initial".
        val source = savedInstanceState ?: requireArguments()
        @Suppress("DEPRECATION")
        val draft = source.getSerializable("draft") as? PatchOptions
        @Suppress("DEPRECATION")
        val initial = draft
            ?: (requireArguments().getSerializable("initial") as? PatchOptions)
        // Each field falls back to its default when neither bundle holds a PatchOptions.
        aiFilter = initial?.aiMode ?: AiFilter.All
        r18Filter = initial?.r18Mode ?: SafetyFilter.All
        originalOnly = initial?.isOriginalOnly ?: false
        replaceableOnly = initial?.isReplaceableOnly ?: false
        groupBySeries = initial?.groupBySeries ?: false
        toolFilter = initial?.tool
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val b = DialogSearchFilterOtherBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses the same "draft" key that onCreate reads first, which is how in-progress choices come
     * back after a configuration change.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        @Suppress("DEPRECATION")
        outState.putSerializable(
            "draft",
            PatchOptions(
                aiMode = aiFilter,
                r18Mode = r18Filter,
                isOriginalOnly = originalOnly,
                isReplaceableOnly = replaceableOnly,
                tool = toolFilter,
                groupBySeries = groupBySeries,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        b.btnCancel.setTextColor(themeColors().accent)
        b.btnConfirm.setTextColor(themeColors().accent)
        b.btnCancel.setOnClick {
            dismiss()
        }
        b.btnConfirm.setOnClick {
            // The result carries every field, including those whose section is hidden for the
            // current content type.
            parentFragmentManager.setFragmentResult(
                "v3_other_filter",
                bundleOf(
                    "draft" to PatchOptions(
                        aiMode = aiFilter,
                        r18Mode = r18Filter,
                        isOriginalOnly = originalOnly,
                        isReplaceableOnly = replaceableOnly,
                        tool = toolFilter,
                        groupBySeries = groupBySeries,
                    )
                )
            )
            dismiss()
        }

        bindAiRow(
            b.rowAiAll,
            AiFilter.All,
            R.string.search_filter_v3_ai_all,
        )
        // Each AI row gets the mode it selects. The shared click handler in bindAiRow then keeps
        // exactly one checkmark visible.
        bindAiRow(b.rowAiExclude, AiFilter.ExcludeAi, R.string.search_filter_v3_ai_exclude)
        bindAiRow(b.rowAiOnly, AiFilter.OnlyAi, R.string.search_filter_v3_ai_only)
        // Needed once after binding so the mode loaded in onCreate is shown before any click.
        updateAiCheckmarks()

        // The tool section appears only for illustrations and the switch section only for novels.
        // Hidden fields keep their loaded values.
        b.illustToolSpace.isVisible = !isNovel
        b.illustToolCard.isVisible = !isNovel
        if (!isNovel) {
            b.rowTool.valueText.setTextColor(themeColors().accent)
            bindToolRow()
            b.rowTool.root.setOnClick {
                ToolPickerDialog.newInstance(getAppliedTags(), toolFilter)
                    .show(parentFragmentManager, "v3_other_tool_picker")
            }
            // Tied to this fragment's lifecycle and keyed by the same tag used to show the picker.
            // A missing "tool" string clears the filter back to "all".
            parentFragmentManager.setFragmentResultListener(
                "v3_other_tool_picker", this
            ) { _, result ->
                toolFilter = result.getString("tool")
                bindToolRow()
            }
        }

        b.novelSectionSpace.isVisible = isNovel
        b.novelSectionCard.isVisible = isNovel
        if (isNovel) {
            bindSwitchRow(
                b.rowOriginalOnly,
                R.string.search_filter_v3_row_original_only,
                originalOnly,
                subtitleRes = null,
            ) { isChecked -> originalOnly = isChecked }
            bindSwitchRow(
                b.rowReplaceableOnly,
                R.string.search_filter_v3_row_replaceable_only,
                replaceableOnly,
                subtitleRes = null,
            ) { isChecked -> replaceableOnly = isChecked }
            bindSwitchRow(
                b.rowGroupBySeries,
                R.string.search_filter_v3_row_group_by_series,
                groupBySeries,
                subtitleRes = R.string.search_filter_v3_group_by_series_subtitle,
            ) { isChecked -> groupBySeries = isChecked }
        }

        bindR18Row(b.rowR18All, SafetyFilter.All, R.string.search_filter_v3_r18_all)
        bindR18Row(b.rowR18Safe, SafetyFilter.SafeOnly, R.string.search_filter_v3_r18_safe)
        bindR18Row(b.rowR18Only, SafetyFilter.R18Only, R.string.search_filter_v3_r18_only)
        // Same role as the AI refresh: shows the safety mode loaded in onCreate.
        updateR18Checkmarks()
    }

    /**
     * Read from the arguments on every access and false when the key is absent.
     */
    private val isNovel: Boolean
        get() = requireArguments().getBoolean("isNovel", false)

    // Tools offered by the host's loaded search options; empty until they are available.
    private fun getAppliedTags(): List<Any> {
        val owner = parentFragment as? SearchFilterHostFragment
        // Any missing link in the safe-call chain gives null, which orEmpty turns into an empty
        // list for the picker.
        return owner?.searchViewModel?.searchOptions?.value?.illust?.toolSection?.tools.orEmpty()
    }

    /**
     * A click records the mode and refreshes all three AI checkmarks together, not just this
     * row's.
     */
    private fun bindAiRow(row: CheckChipBinding, mode: AiFilter, labelRes: Int) {
        row.labelView.setText(labelRes)
        row.checkMark.setTextColor(themeColors().accent)
        row.container.setOnClick {
            aiFilter = mode
            updateAiCheckmarks()
        }
    }

    private fun bindSwitchRow(
        row: SwitchRowBinding,
        titleRes: Int,
        checked: Boolean,
        subtitleRes: Int?,
        listener: (Boolean) -> Unit,
    ) {
        row.title.setText(titleRes)
        // The subtitle is shown only when a resource is given, so rows without one take no
        // subtitle space.
        if (subtitleRes != null) {
            row.subtitle.isVisible = true
            row.subtitle.setText(subtitleRes)
        } else {
            row.subtitle.isVisible = false
        }
        row.toggle.thumbTintList = ColorStateList.valueOf(themeColors().primary)
        // The initial state is applied before the listener is attached, so loading the value does
        // not call back into the field setter.
        row.toggle.isChecked = checked
        row.toggle.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }

    private fun bindR18Row(row: CheckChipBinding, mode: SafetyFilter, labelRes: Int) {
        row.labelView.setText(labelRes)
        row.checkMark.setTextColor(themeColors().accent)
        row.container.setOnClick {
            r18Filter = mode
            updateR18Checkmarks()
        }
    }

    fun updateAiCheckmarks() {
        val bb = b
        // isInvisible keeps each checkmark's space, so rows do not shift when the selection
        // changes. For example, with ExcludeAi only the middle mark is shown.
        bb.rowAiAll.checkMark.isInvisible = aiFilter != AiFilter.All
        bb.rowAiExclude.checkMark.isInvisible = aiFilter != AiFilter.ExcludeAi
        bb.rowAiOnly.checkMark.isInvisible = aiFilter != AiFilter.OnlyAi
    }

    fun updateR18Checkmarks() {
        val bb = b
        // Same one-visible rule as the AI rows, applied to the three safety modes.
        bb.rowR18All.checkMark.isInvisible = r18Filter != SafetyFilter.All
        bb.rowR18Safe.checkMark.isInvisible = r18Filter != SafetyFilter.SafeOnly
        bb.rowR18Only.checkMark.isInvisible = r18Filter != SafetyFilter.R18Only
    }

    private fun bindToolRow() {
        val row = b.rowTool
        row.titleText.setText(R.string.search_filter_v3_row_tool)
        // Shows the chosen tool name, or the "all" summary when the filter is null.
        row.valueText.text = toolFilter
            ?: getString(R.string.search_filter_v3_tool_all_summary)
    }

    /**
     * Throws if used while binding is null, so it is meant only between onCreateView and
     * onDestroyView.
     */
    private val b get() = binding!!
}
