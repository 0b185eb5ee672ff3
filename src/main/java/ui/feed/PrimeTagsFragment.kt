/*
 * Shows a refreshable feed under a toolbar titled with the prime-tags string. A lazily created
 * feed view model supplies the items, which one CellBinder renders, and the list gets 18 dp
 * page-spacing decoration. The fragment supplies its view model, renderers and recycler setup by
 * overriding RefreshableFragment. onViewCreated calls super before wiring the toolbar binding to
 * the list view.
 */
package ui.feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artwork.ArtworkItemLambda
import app.cell.CellBinder
import app.artwork.PageSpacingDecoration
import app.download2.BindingHelper
import common.SwitchLambda
import app.network.base.FeedViewModel
import app.network.base.lazyFeedViewModel
import app.network.base.RefreshableFragment
import util.ViewUtils as BindingAdapters
import app.databinding.ToolbarBinding2
import ceui.pixiv.pshaft.R

class PrimeTagsFragment : RefreshableFragment(R.layout.fragment_toolbar_feed) {
    private val toolbarBinding by BindingHelper.viewBinding(this, ToolbarBinding2::bind)

    private val adapter by lazyFeedViewModel(
        String::class.java, true,
        PrimeTagsLambdas(0)
    )

    override fun getViewModel(): FeedViewModel<*> = adapter

    override fun createRenderers(): List<*> {
        val switchLambda = SwitchLambda(13, this)
        val itemLambda = ArtworkItemLambda(7)
        return listOf(CellBinder(switchLambda, itemLambda))
    }

    override fun setUpRecyclerView(view: RecyclerView) {
        view.addItemDecoration(PageSpacingDecoration(BindingAdapters.dp(18), 1, 0))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The title is set after setupRecycler, so the toolbar binding is already wired when the
        // text is applied.
        BindingHelper.setupRecycler(this, toolbarBinding, binding.listView as RecyclerView)
        toolbarBinding.titleView.text = getString(R.string.prime_tags)
    }
}
