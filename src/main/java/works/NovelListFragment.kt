package works

import androidx.fragment.app.Fragment
import novel.Novel

/** A list of novels (of layout [layoutId]) whose rows can be checked for a multi-selection. */
open class NovelListFragment(layoutId: Int = 0) : Fragment(layoutId) {

    /** The ids of the checked novels, in the order they were checked. */
    val checkedIds = LinkedHashSet<Long>()

    /** What a tap on a row does (a RankingActions where the list is a ranking). */
    var actions: Any? = null

    /** Checks or unchecks [novel]. */
    fun setNovelChecked(novel: Novel, checked: Boolean) {
        if (checked) checkedIds.add(novel.id) else checkedIds.remove(novel.id)
    }
}
