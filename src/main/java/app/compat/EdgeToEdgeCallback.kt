package app.compat

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Keeps a bottom sheet's content below the status bar while the sheet slides under it, and the
 * status bar's icons readable over the sheet.
 */
class EdgeToEdgeCallback(
    private val edgeToEdgeEnabled: Boolean,
    private val insets: WindowInsetsCompat
) : BottomSheetBehavior.BottomSheetCallback() {

    private var window: Window? = null
    private var lightStatusBar = false

    /** The window whose status bar follows the sheet; its current look is kept to restore. */
    fun setWindow(window: Window?) {
        if (this.window === window) return
        this.window = window
        if (window != null) {
            lightStatusBar =
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        setPaddingForPosition(bottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        setPaddingForPosition(bottomSheet)
    }

    private fun setPaddingForPosition(sheet: View) {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val under = sheet.top < statusBar
        if (edgeToEdgeEnabled) {
            // Under the status bar the content moves down by the part of the bar that it covers.
            val top = if (under) statusBar - sheet.top else 0
            sheet.setPadding(sheet.paddingLeft, top, sheet.paddingRight, sheet.paddingBottom)
        }
        window?.let {
            // Over the sheet the bar's icons follow the sheet's colour; below it, the window's own
            // look comes back.
            val background = sheet.background
            val color = (background as? MaterialShapeDrawable)?.fillColor?.defaultColor
                ?: (background as? ColorDrawable)?.color
            val light = if (under && color != null) MaterialColors.isColorLight(color) else lightStatusBar
            WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = light
        }
    }
}
