package tagedit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.SheetTagEditBinding
import ceui.lisa.activities.TemplateActivity
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.AppContext
import common.SwitchLambda
import kotlinx.coroutines.launch

/**
 * Bottom sheet that edits the tags of one work (argument "illust id"): the work's tags as chips,
 * a row that adds a tag, and a confirmation row before a reader's tag is deleted. While the work
 * loads, or after a failure, a status area with a retry or sign-in button stands in its place.
 */
class TagEditSheet : BottomSheetDialogFragment() {

    var binding: SheetTagEditBinding? = null

    val loader: TagLoader by lazy {
        val illustId = requireArguments().getLong(ARG_ILLUST_ID)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(TagLoader(illustId))!!
        })[TagLoader::class.java]
    }

    private var palette: TagChipPalette? = null

    /** Set while the sign-in page is open: the tags load again when the sheet is back. */
    private var reloadOnResume = false

    /** The chip colours of the sheet's theme, read once per view. */
    fun currentPalette(): TagChipPalette = palette ?: TagChipPalette(requireContext()).also { palette = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = SheetTagEditBinding.bind(inflater.inflate(R.layout.sheet_tag_edit, container, false))
        binding = inflated
        return inflated.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ui = binding!!
        ui.submitButton.setOnClickListener { submit() }
        ui.tagInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else {
                false
            }
        }
        ui.deleteCancelButton.setOnClickListener { loader.cancelDelete() }
        ui.deleteConfirmButton.setOnClickListener {
            loader.confirmDelete()
            parentFragmentManager.setFragmentResult("tag_edit_changed", Bundle())
        }
        val retry = SwitchLambda(10, loader)
        ui.actionButton.setOnClickListener {
            when (loader.state.value.action) {
                TagEditAction.Retry -> retry(null)
                TagEditAction.ConfirmLogin -> openLogin()
                null -> Unit
            }
        }
        val render = SwitchLambda(11, this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loader.state.collect { render(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        palette = null
    }

    /** Adds the typed tag; the field is cleared once it is added. */
    private fun submit() {
        val input = binding?.tagInput ?: return
        val text = input.text?.toString().orEmpty()
        if (text.isBlank()) return
        if (loader.add(text)) {
            input.setText("")
            parentFragmentManager.setFragmentResult("tag_edit_changed", Bundle())
        } else {
            AppContext.showToast(R.string.work_tag_edit_exists)
        }
    }

    /** Opens the sign-in page; the tags load again when the sheet is back. */
    private fun openLogin() {
        val intent = Intent(requireContext(), TemplateActivity::class.java)
        intent.putExtra("dataType", "\u767b\u5f55\u6ce8\u518c")
        reloadOnResume = true
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            loader.reload()
        }
    }

    companion object {
        const val TAG = "TagEditSheet"
        const val ARG_ILLUST_ID = "illust id"

        @JvmStatic
        fun newInstance(illustId: Long): TagEditSheet =
            TagEditSheet().apply { arguments = bundleOf(ARG_ILLUST_ID to illustId) }
    }
}
