/*
 * Feed fragment whose view model is created lazily by lazyFeedViewModel from FeedItemFactory(8)
 * and handed out through createViewModel.
 */
package rank;

import ceui.pixiv.pshaft.R;
import feed.BaseFeedFragment;
import kotlin.Lazy;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;
import providers.FeedItemFactory;

public final class WallpaperFeedFragment extends BaseFeedFragment {

    /**
     * The initializer runs right after the superclass constructor, but the view model itself is
     * only built on first getValue.
     */
    public final Lazy wallpaperLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false, new FeedItemFactory(8));

    public WallpaperFeedFragment() {
        super(R.layout.fragment_feed);
    }

    @Override
    public final FeedViewModel createViewModel() {
        return (FeedViewModel) this.wallpaperLazy.getValue();
    }
}
