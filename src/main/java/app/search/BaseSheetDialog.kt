package app.search

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.ArtworkPalette

/**
 * Bottom sheet base whose sheet opens expanded at a fraction of the screen height once shown.
 */
abstract class BaseSheetDialog : BottomSheetDialogFragment() {

    /** Share of the screen height that the sheet takes; 0 or less keeps its content's height. */
    open fun heightRatio(): Float = 0f

    /** The colours of this sheet's theme (colorPrimary) and night mode. */
    fun sheetTheme(): ArtworkPalette = ArtworkPalette.of(requireContext())

    override fun onStart() {
        super.onStart()
        val ratio = heightRatio()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (ratio > 0f) {
            val height = (resources.displayMetrics.heightPixels * ratio).toInt()
            sheet.layoutParams = sheet.layoutParams.also { it.height = height }
            val behavior = BottomSheetBehavior.from<View>(sheet)
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
