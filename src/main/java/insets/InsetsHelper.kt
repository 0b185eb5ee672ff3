package insets

import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/** Keeps a view clear of the navigation bar. */
object InsetsHelper {

    /**
     * Sets [view]'s bottom margin to [margin] plus the navigation bar's inset ([bottomInset], as
     * the insets listener stored it) plus [extraInset].
     */
    @JvmStatic
    fun applyInsets(margin: Int, view: ImageView, bottomInset: Ref.IntRef, extraInset: Ref.IntRef) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin + bottomInset.element + extraInset.element
        view.layoutParams = params
    }
}
