package tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.FixedPagerBinding
import ceui.pixiv.pshaft.R
import common.SwitchLambda

/**
 * A screen of swipeable pages (activity_view_pager) whose content is filtered by a key picked
 * from [tabs]; a new key rebuilds the pages. Subclasses give the pages and their titles.
 */
abstract class TabsFragment : Fragment() {

    private var pagerBinding: FixedPagerBinding? = null

    /** The keys that the pages can be shown for, each with its label. */
    abstract val tabs: List<Pair<String?, CharSequence>>

    /** The key the pages are shown for. */
    var currentKey: String? = null

    abstract fun pageCount(): Int

    abstract fun pageTitle(position: Int): CharSequence

    /** The page at [position] for [key]. */
    abstract fun createPage(position: Int, key: String?): Fragment

    fun getBinding(): FixedPagerBinding = pagerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = c1.d_2.c<FixedPagerBinding>(R.layout.activity_view_pager, inflater, container, false)
        pagerBinding = inflated
        return inflated.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (currentKey == null) {
            currentKey = tabs.firstOrNull()?.first
        }
        val pager = getBinding().pager
        pager.adapter = Pages()
        val onPage = SwitchLambda(7, this)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPage(position)
            }
        })
        updateTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagerBinding = null
    }

    /** Shows page [position] for [key]; a key other than the current one rebuilds the pages. */
    @JvmOverloads
    fun selectTab(position: Int, key: String? = currentKey) {
        val pager = getBinding().pager
        if (key != currentKey) {
            currentKey = key
            pager.adapter?.notifyDataSetChanged()
            updateTabs()
        }
        if (pager.currentItem != position) {
            pager.currentItem = position
        }
    }

    /** Titles the screen with the current page and the label of the current key. */
    fun updateTabs() {
        val position = getBinding().pager.currentItem
        val label = tabs.firstOrNull { it.first == currentKey }?.second
        val title = if (position < pageCount()) pageTitle(position) else null
        activity?.title = listOfNotNull(title, label).joinToString(" · ")
    }

    /** The pages for the current key, rebuilt whenever the key changes. */
    inner class Pages : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = pageCount()

        override fun getItem(position: Int): Fragment = createPage(position, currentKey)

        override fun getPageTitle(position: Int): CharSequence = pageTitle(position)

        override fun getItemPosition(page: Any): Int = PagerAdapter.POSITION_NONE
    }
}
