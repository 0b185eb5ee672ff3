/*
 * Builds a column of tabs over a pager in code, then finds both again by child index and joins
 * them through the lazily made helper, which supplies the pages and each tab's title.
 */
package app.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.download2.ProviderFactory
import ceui.pixiv.pshaft.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The download manager page: the queue and the downloaded rows as two tabs. */
class QueuePage : Fragment() {

    /** The tabs' adapter, made on first use. */
    val helper: QueuePageHelper by lazy { ProviderFactory(15, this)() as QueuePageHelper }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tabs = TabLayout(context)
        val pager = ViewPager2(context).apply { id = R.id.queue_pager }
        root.addView(tabs)
        // Height 0 with weight 1 lets the pager fill all the space below the tabs.
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts rely on the addView order in onCreateView: tabs at index 0, pager at 1.
        val root = view as LinearLayout
        val tabs = root.getChildAt(0) as TabLayout
        val pager = root.getChildAt(1) as ViewPager2
        pager.adapter = helper
        // The adapter must be set before attach, which throws on a pager without one.
        TabLayoutMediator(tabs, pager) { tab, position -> tab.setText(helper.titleOf(position)) }.attach()
    }
}
