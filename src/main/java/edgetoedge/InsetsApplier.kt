package edgetoedge

import androidx.core.view.WindowInsetsCompat

/** Applies window insets to the views it was made for. */
fun interface InsetsApplier {
    fun apply(insets: WindowInsetsCompat)
}
