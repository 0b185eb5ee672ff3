package app.cell

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages [fragments] under the titles of [tabs] (title to anything), in order. */
class TabFragmentAdapter(
    private val fragments: List<Fragment>,
    private val tabs: List<Pair<String, Any?>>,
    fm: FragmentManager,
    behavior: Int,
) : FragmentPagerAdapter(fm, behavior) {
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getPageTitle(position: Int): CharSequence = tabs[position].first
}
