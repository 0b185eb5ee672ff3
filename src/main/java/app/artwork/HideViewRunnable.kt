package app.artwork

import android.view.View

/** End of a hide animation: 0 the fab bar turns INVISIBLE (kept laid out); 1 the collapse pill turns GONE and the pill row is updated. */
class HideViewRunnable(val fragment: ArtworkFragment, val view: View, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> view.visibility = View.INVISIBLE
            else -> {
                view.visibility = View.GONE
                if (fragment.binding != null) fragment.updateTopEndPills()
            }
        }
    }
}
