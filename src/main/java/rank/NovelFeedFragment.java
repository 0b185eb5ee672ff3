/*
 * Feed fragment whose view model is a SnapshotCard built from BookmarkRankArgs. The args come from
 * an unsynchronized lazy over ProviderFactory(18, this), and the view model is created on first
 * access through createViewModel.
 */
package rank;

import ceui.pixiv.pshaft.R;
import feed.BaseFeedFragment;
import app.download2.ProviderFactory;
import app.ranking.BookmarkRankArgs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;

public final class NovelFeedFragment extends BaseFeedFragment {

    public final Lazy novelLazy;
    public final Lazy argsLazy;

    public NovelFeedFragment() {
        super(R.layout.fragment_feed);
        ProviderFactory factory = new ProviderFactory(18, this);
        // NONE mode gives no thread safety, so the args must be read on a single thread.
        this.argsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
        this.novelLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false,
                () -> new SnapshotCard((BookmarkRankArgs) this.argsLazy.getValue()));
    }

    @Override
    public final FeedViewModel createViewModel() {
        return (FeedViewModel) this.novelLazy.getValue();
    }
}
