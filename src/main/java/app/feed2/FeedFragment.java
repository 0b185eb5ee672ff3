/*
 * Hosts a refreshable three-column grid of hot tags whose content type comes from the fragment
 * arguments, defaulting to "illust". Two lazies share that type: contentType reads it once, and
 * the view model is built from a HotTagsSource made with that type, so the arguments must be set
 * before either is read. Long-pressing a cell opens its illustration in VActivity through
 * openPage, and startSearch opens SearchActivity for a tag.
 */
package app.feed2;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;
import app.network.base.RefreshableFragment;
import base.SpanLookup;

import ceui.lisa.activities.SearchActivity;
import ceui.lisa.activities.VActivity;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;

import app.artwork.PageSpacingDecoration;

import java.util.List;

import lf.t1_2;

import app.media.Constants;
import app.media.ItemBatch;

import app.network.response.Illust;
import app.network.response.Illust.Tag;
import app.network.base.ProfileCell;

public final class FeedFragment extends RefreshableFragment {
    public final boolean enabled = true;
    /**
     * Computed on first read by HotTagsProvider kind 0; LazyThreadSafetyMode.NONE has no locking,
     * so it should only be read from the main thread.
     */
    public final kotlin.Lazy contentType = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new HotTagsProvider(this, 0));
    /**
     * The view model factory uses HotTagsProvider kind 1, which reads contentType, so creating the
     * model also resolves the content type.
     */
    public final kotlin.Lazy adapter = LazyViewModels.lazyFeedViewModel(this, String.class, false, () -> (ProfileCell) new HotTagsProvider(this, 1).c());

    public FeedFragment() {
        super(R.layout.fragment_feed);
    }

    /**
     * Returns false for a null illustration, so a long click on a cell without one is not consumed
     * and nothing opens.
     */
    public static final boolean openPage(FeedFragment feedFragment, Illust illust) {
        if (illust == null) {
            return false;
        }
        // The batch is added to Constants.LIMIT before launching, and its id goes to VActivity as
        // page_uuid with position 0, the first item of the batch.
        ItemBatch itemBatch = new ItemBatch(t1_2.C(illust));
        Constants.LIMIT.add(itemBatch);
        Intent intent = new Intent(feedFragment.requireContext(), VActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("page_uuid", itemBatch.id);
        feedFragment.startActivity(intent);
        return true;
    }

    /**
     * A tag with no name searches for an empty string rather than passing null.
     */
    public static final void startSearch(FeedFragment feedFragment, Tag tag) {
        Intent intent = new Intent(feedFragment.requireContext(), SearchActivity.class);
        String str = tag.getName();
        if (str == null) {
            str = "";
        }
        intent.putExtra("key word", str);
        // The index extra is 0 only when the content type equals "illust"; any other type gives 1.
        intent.putExtra("index", !"illust".equals((String) feedFragment.contentType.getValue()) ? 1 : 0);
        feedFragment.startActivity(intent);
    }

    @Override
    public final boolean isRefreshEnabled() {
        return this.enabled;
    }

    @Override
    public final FeedViewModel getViewModel() {
        return (FeedViewModel) this.adapter.getValue();
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, matching the column count given to PageSpacingDecoration in
        // setUpRecyclerView; SpanLookup decides each cell's span.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
        manager.setSpanSizeLookup(new SpanLookup(this));
        return manager;
    }

    @Override
    public final List createRenderers() {
        // The first tag's cell (across the grid) and the other tags' cells; each gets its own
        // long click kind.
        HotTagRenderer binder = new HotTagRenderer(this, RankingFeedTab.class, 0);
        return kotlin.collections.CollectionsKt.listOf(binder, new HotTagRenderer(this, RecommendFeedTab.class, 1));
    }

    @Override
    public final void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new PageSpacingDecoration(SettingsSaver.dpToPx(1.0f), 3, 0));
    }
}
