package ui.feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artwork.ArtworkItemLambda
import app.cell.CellBinder
import app.decoration.SpacingDecoration
import app.download2.BindingHelper
import common.SwitchLambda
import app.network.base.FeedViewModel
import app.network.base.LazyViewModels
import app.network.base.RefreshableFragment
import app.utils.BindingAdapters
import app.databinding.ToolbarBinding2
import ceui.pixiv.pshaft.R

class PrimeTagsFragment : RefreshableFragment(R.layout.fragment_toolbar_feed) {
    private val binding by BindingHelper.viewBinding(this, ToolbarBinding2::bind)

    /**
     * Created lazily on first read of adapter. emptyRequest = true and PrimeTagsLambdas(0) are
     * passed straight to the factory for a String-typed feed.
     */
    private val adapter by LazyViewModels.lazyFeedViewModel(
        this, String::class.java, emptyRequest = true,
        PrimeTagsLambdas(0)
    )

    override fun getAdapter(): FeedViewModel = adapter

    override fun createItemBinders(): List<*> {
        val switchLambda = SwitchLambda(13, this)
        val itemLambda = ArtworkItemLambda(7)
        return listOf(CellBinder(switchLambda, itemLambda))
    }

    override fun addDecorations(view: RecyclerView) {
        // 18dp is converted to pixels before it reaches the decoration.
        view.addItemDecoration(SpacingDecoration(BindingAdapters.dp(18), 1))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This must come after super.onViewCreated, because it reads getBaseBinding().listView and
        // needs it to be a RecyclerView.
        BindingHelper.setupRecycler(this, binding, getBaseBinding().listView as RecyclerView)
        binding.titleView.text = getString(R.string.prime_tags)
    }
}
