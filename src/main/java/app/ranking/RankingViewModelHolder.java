package app.ranking;

import androidx.lifecycle.ViewModelProvider;

import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;
import app.network.base.ProfileCell;
import ceui.pixiv.pshaft.R;
import feed.BaseFeedFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The novels that a user bookmarked, searched by tag: its arguments give the user ("user id"),
 * the restrict ("star type"), the mute flag ("flag") and the tag ("key word"), read on first use.
 */
public final class RankingViewModelHolder extends BaseFeedFragment {

    public final Lazy userId = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 0));
    public final Lazy starType = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 1));
    public final Lazy withMute = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 2));
    public final Lazy novelViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> new ViewModelProvider(this).get(SolbeTorViewModel.class));

    /** The list's pages: the novel bookmarks of the user under the tag searched. */
    public final Lazy source = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 3));

    /** The list shown: the pages of [source]. */
    public final Lazy feed = LazyViewModels.lazyFeedViewModel(this, String.class, false, () -> (ProfileCell<?>) source.getValue());

    public RankingViewModelHolder() {
        super(R.layout.fragment_feed);
    }

    @Override
    public FeedViewModel<?> createViewModel() {
        return (FeedViewModel<?>) feed.getValue();
    }
}
