package app.ui2

import android.view.MenuItem
import com.google.android.material.tabs.TabLayout

/**
 * The download manager's tab and menu state: each tab ([tabs]: queue, active, done) shows its
 * count as a badge, and the toolbar shows the menu items of the selected page.
 */
class MenuStateHolder(private val tabs: TabLayout) {

    companion object {
        /** Shows [count] on the badge of tab [index]; no badge for 0. */
        @JvmStatic
        fun updateCounter(holder: MenuStateHolder, index: Int, count: Int) {
            val tab = holder.tabs.getTabAt(index) ?: return
            if (count > 0) {
                tab.orCreateBadge.number = count
            } else {
                tab.removeBadge()
            }
        }

        /**
         * Shows the menu items of page [index]: [first] and [second] on the queue page (0), [third]
         * on the active page (1), [fourth] on the done page (2).
         */
        @JvmStatic
        fun updateMenuItems(first: MenuItem, second: MenuItem, third: MenuItem, fourth: MenuItem, index: Int) {
            first.isVisible = index == 0
            second.isVisible = index == 0
            third.isVisible = index == 1
            fourth.isVisible = index == 2
        }
    }
}
