package base;

import androidx.recyclerview.widget.GridLayoutManager;

import app.feed2.FeedFragment;
import app.feed2.RankingFeedTab;
import app.network.base.FeedAdapter;

/**
 * Span sizes of the hot tags grid (three columns): the first tag's cell (a RankingFeedTab) takes
 * the whole row, the others one column each.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final FeedFragment fragment;

    public SpanLookup(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        FeedAdapter adapter = fragment.getListAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCurrentList().size()) {
            return 1;
        }
        return adapter.getCurrentList().get(position) instanceof RankingFeedTab ? 3 : 1;
    }
}
