package app.queue

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ceui.pixiv.pshaft.R
import manager.QueueFragment

/** The tabs of the download manager page: the queue, then the downloaded rows. */
class QueuePageHelper(page: QueuePage) : FragmentStateAdapter(page) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) QueueFragment() else QueueTaskFragment()

    /** The title of the tab at [position]. */
    @StringRes
    fun titleOf(position: Int): Int =
        if (position == 0) R.string.queue_tab_active else R.string.queue_tab_done
}
