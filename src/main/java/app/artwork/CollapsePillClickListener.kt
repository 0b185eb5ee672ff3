package app.artwork

import android.view.View

/** The collapse pill: flips the pages of [adapter] between collapsed and expanded; [kind] 0 network, 1 snapshot. */
class CollapsePillClickListener(val adapter: CollapsibleIllustPageAdapter, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.toggle()
    }
}
