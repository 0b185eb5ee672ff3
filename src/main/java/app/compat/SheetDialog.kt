package app.compat

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom-sheet dialog whose edge-to-edge callback [SheetHost] replaces on each insets pass.
 */
open class SheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    /** The callback registered with the sheet's behavior for the last insets, or null. */
    @JvmField
    var edgeToEdgeCallback: EdgeToEdgeCallback? = null

    /** Whether the theme asks for the sheet to reach under the system bars. */
    @JvmField
    val edgeToEdgeEnabled: Boolean

    init {
        val a = getContext().obtainStyledAttributes(
            intArrayOf(com.google.android.material.R.attr.enableEdgeToEdge)
        )
        edgeToEdgeEnabled = a.getBoolean(0, false)
        a.recycle()
    }
}
