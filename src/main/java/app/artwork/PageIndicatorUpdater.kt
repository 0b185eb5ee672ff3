package app.artwork

import android.view.ViewTreeObserver

/** After each layout of the list, the page indicator shows the page in view. */
class PageIndicatorUpdater(val fragment: ArtworkFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.updatePageIndicator()
    }
}
