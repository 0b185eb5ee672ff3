package works

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.download2.ExportLongClickListener
import app.network.base.FeedCell
import novel.Novel

/**
 * A list of novels whose rows can be checked for a multi-selection; in a novel list it is the
 * host, without a view, of its rows' long-press menu and series chip ([menuHost]).
 */
open class NovelListFragment : Fragment() {

    /** The ids of the checked novels, in the order they were checked. */
    val checkedIds = LinkedHashSet<Long>()

    /** The novels of the list whose row's menu is open: what the menu's Bulk actions hands on. */
    var novels: List<*> = emptyList<Any?>()

    /** What a tap on a row does (a RankingActions where the list is a ranking). */
    var actions: Any? = null

    /** Checks or unchecks [novel]. */
    fun setNovelChecked(novel: Novel, checked: Boolean) {
        if (checked) checkedIds.add(novel.id) else checkedIds.remove(novel.id)
    }

    companion object {
        /** A long press on [view], the row [cell] of a list of the [novels]: the novels menu (ExportLongClickListener mode 0). */
        @JvmStatic
        fun showMenu(view: View, cell: FeedCell, novels: List<Novel>): Boolean {
            val host = menuHost<NovelListFragment>(FragmentManager.findFragment(view))
            host.novels = novels
            return ExportLongClickListener(cell, host).onLongClick(view)
        }
    }
}
