package listview

import androidx.recyclerview.widget.RecyclerView

/**
 * A list scroll waiting to run: puts [position] at the top of [recyclerView] (posted as
 * androidx.lifecycle.u0_2 kind 22).
 */
class ScrollToPositionTask(@JvmField val recyclerView: RecyclerView?, @JvmField val position: Int)
