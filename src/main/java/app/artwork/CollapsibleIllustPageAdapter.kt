package app.artwork

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.response.Illust
import ceui.lisa.adapters.IllustPageAdapter

/**
 * The pages of a work of more than two pages, which the screen shows collapsed to its first
 * pages until the reader expands them. [onToggle] is called with true to show all pages (the
 * screen's setCollapsed(true) shows the collapse pill) and false to collapse them; [isExpanded]
 * tells which the screen shows; [originalLoader] (network mode only) gives the pages to load the
 * originals of.
 */
class CollapsibleIllustPageAdapter(
    activity: FragmentActivity,
    fragment: Fragment,
    illust: Illust,
    maxHeight: Int,
    isOriginal: Boolean,
    val originalLoader: (() -> Any?)?,
    val onToggle: (Any?) -> Any?,
    val isExpanded: () -> Any?,
) : IllustPageAdapter(activity, fragment, illust, maxHeight, isOriginal) {

    /** Flips between collapsed and expanded. */
    fun toggle() {
        onToggle(isExpanded() != true)
    }
}
