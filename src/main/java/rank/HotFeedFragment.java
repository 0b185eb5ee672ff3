/*
 * Feed fragment whose view model is built lazily from its arguments. modeLazy and sourceLazy wrap
 * FeedWindowArgProvider indexes 0 and 1, and the view model lazy uses index 2, which combines
 * those two into a ShaftSettings.
 */
package rank;

import ceui.pixiv.pshaft.R;
import feed.BaseFeedFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;

public final class HotFeedFragment extends BaseFeedFragment {

    public final Lazy titleLazy;
    public final Lazy modeLazy;
    public final Lazy sourceLazy;

    public HotFeedFragment() {
        super(R.layout.fragment_feed);
        FeedWindowArgProvider modeArgs = new FeedWindowArgProvider(this, 0);
        // NONE skips locking, so these lazies must only be read from one thread.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.modeLazy = LazyKt.lazy(lazyMode, modeArgs);
        this.sourceLazy = LazyKt.lazy(lazyMode, new FeedWindowArgProvider(this, 1));
        // The view model is created on first access, by way of createViewModel.
        this.titleLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false, new FeedWindowArgProvider(this, 2));
    }

    @Override
    public final FeedViewModel createViewModel() {
        // The first call here builds the view model and, through it, both argument lazies.
        return (FeedViewModel) this.titleLazy.getValue();
    }
}
