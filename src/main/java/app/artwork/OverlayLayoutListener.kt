package app.artwork

import android.view.View

/** Keeps the list's first row [gap] px below the top overlay (toolbar and pills) whenever the overlay is laid out again. */
class OverlayLayoutListener(val fragment: ArtworkFragment, val gap: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (fragment.binding == null) return
        val list = fragment.feedBinding().recyclerView
        val paddingTop = bottom + gap
        if (list.paddingTop != paddingTop) {
            list.setPadding(list.paddingLeft, paddingTop, list.paddingRight, list.paddingBottom)
        }
    }
}
