package ceui.pixiv.ui.debug

import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.io.File

/**
 * The popular tag export screen's clicks: mode 0 (the toolbar's back arrow) leaves the screen,
 * any other mode (the run button) starts the export of the typed tag and page count into the
 * app's external files ("popular_tags"), or its files dir when there is none.
 */
class ApiResult(private val fragment: PopularTagExportFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                val context = fragment.requireContext()
                val pages = fragment.pagesInput.text.toString().trim().toIntOrNull() ?: 1
                val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "popular_tags")
                ViewModelProvider(fragment)[PositionComparator::class.java]
                    .export(fragment.tagInput.text.toString(), pages, dir)
            }
        }
    }
}
