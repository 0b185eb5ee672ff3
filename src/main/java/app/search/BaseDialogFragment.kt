package app.search

import androidx.fragment.app.DialogFragment
import android.view.ViewGroup
import palette.ThemePalette

/**
 * Dialog base whose window takes a fraction of the screen width once shown.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** Share of the screen width that the dialog window takes; 0 or less keeps the theme's width. */
    open fun getDialogWidthFraction(): Float = 0f

    /** The colours of this dialog's theme (colorPrimary) and night mode. */
    fun themeColors(): ThemePalette = ThemePalette.of(requireContext())

    override fun onStart() {
        super.onStart()
        val fraction = getDialogWidthFraction()
        val window = dialog?.window ?: return
        if (fraction > 0f) {
            val width = (resources.displayMetrics.widthPixels * fraction).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
