package ceui.lisa.fragments

import androidx.viewpager.widget.ViewPager
import app.snapshot.SnapshotManagerFragment

/** Page changes of a pager by [kind]; 1: the snapshot manager ([target]) leaves selection mode. */
class ProgressSink(private val kind: Int, private val target: Any?) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (kind == 1) (target as SnapshotManagerFragment).exitSelectionMode()
    }
}
