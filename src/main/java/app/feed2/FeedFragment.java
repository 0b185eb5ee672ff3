package app.feed2;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.base.FeedViewModel;
import base.ItemBinder;
import app.network.base.LazyViewModels;
import app.network.base.RefreshableFragment;
import base.SpanLookup;

import app.cell.CellBinder;

import ceui.lisa.activities.SearchActivity;
import ceui.lisa.activities.VActivity;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;

import decoration.SpacingDecoration;

import java.util.List;

import lf.t1_2;

import app.media.Constants;
import app.media.ItemBatch;

import app.network.response.Illust;
import model.Tag;

/**
 * Three-column grid of hot tags. Its content type comes from the fragment arguments.
 */
public final class FeedFragment extends RefreshableFragment {
    public final boolean enabled = true;
    public final kotlin.Lazy contentType = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new HotTagsProvider(this, 0));
    public final kotlin.Lazy adapter = LazyViewModels.lazyFeedViewModel(this, String.class, false, new HotTagsProvider(this, 1));

    public FeedFragment() {
        super(R.layout.fragment_feed);
    }

    /**
     * Opens a single illust on its own, at position 0. A null illust returns false, so a long
     * click is not consumed.
     */
    public static final boolean openPage(FeedFragment feedFragment, Illust illust) {
        if (illust == null) {
            return false;
        }
        ItemBatch itemBatch = new ItemBatch(t1_2.C(illust));
        // The batch is added before the activity starts, so the id sent as page_uuid refers to a
        // listed batch.
        Constants.LIMIT.add(itemBatch);
        Intent intent = new Intent(feedFragment.K0(), VActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("page_uuid", itemBatch.id);
        feedFragment.S0(intent);
        return true;
    }

    /**
     * Searches by tag name, with a null name becoming an empty keyword. The index is 0 for
     * "illust" and 1 for every other content type.
     */
    public static final void startSearch(FeedFragment feedFragment, Tag tag) {
        Intent intent = new Intent(feedFragment.K0(), SearchActivity.class);
        String str = tag.getName();
        if (str == null) {
            str = "";
        }
        intent.putExtra("key word", str);
        intent.putExtra("index", !"illust".equals((String) feedFragment.contentType.getValue()) ? 1 : 0);
        feedFragment.S0(intent);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final FeedViewModel getViewModel() {
        return (FeedViewModel) this.adapter.getValue();
    }

    @Override
    public final androidx.recyclerview.widget.a_2 createLayoutManager() {
        requireContext();
        // Three-span grid; SpanLookup gives each item's span size.
        GridLayoutManager manager = new GridLayoutManager(3);
        manager.e0 = new SpanLookup(this);
        return manager;
    }

    @Override
    public final List createBinders() {
        // Reading these statics initializes the cell classes before the binders are built.
        int tagCellType = TagCellType.VIEW_TYPE;
        FeedDefaults defaults = FeedDefaults.INSTANCE;
        FeedClickHandler handler = new FeedClickHandler(this, 0);
        TaskGroup group = new TaskGroup(1);
        CellBinder binder = new CellBinder(handler, group);
        int illustCellType = IllustCellType.VIEW_TYPE;
        FeedClickHandler handler2 = new FeedClickHandler(this, 1);
        TaskGroup group2 = new TaskGroup(2);
        // Tag cells are bound first and illust cells second; each gets its own click handler kind
        // and TaskGroup.
        return kotlin.collections.CollectionsKt.listOf(new ItemBinder[]{binder, new CellBinder(handler2, group2, (byte) 0)});
    }

    @Override
    public final void setUpRecyclerView(RecyclerView recyclerView) {
        // Item spacing of 1 dp, converted to pixels for this display.
        recyclerView.i(new SpacingDecoration(SettingsSaver.dpToPx(1.0f), 6));
    }
}
