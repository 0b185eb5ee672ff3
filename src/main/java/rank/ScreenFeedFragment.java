/*
 * Shows a wallpaper ranking for one screen kind, built from two lazies that each read the
 * fragment's arguments only on first access.
 */
package rank;

import ceui.pixiv.pshaft.R;
import feed.BaseFeedFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;

/**
 * The wallpaper ranking of one screen kind (argument "wallpaper_screen", "phone" by default),
 * loaded from a WallpaperRepository (ScreenArgProvider).
 */
public final class ScreenFeedFragment extends BaseFeedFragment {

    public final Lazy screenLazy;
    public final Lazy feedLazy;

    public ScreenFeedFragment() {
        super(R.layout.fragment_feed);
        // NONE does no locking, so the screen kind is read once from whichever thread touches it
        // first.
        this.screenLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScreenArgProvider(this, 0));
        this.feedLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false, new ScreenArgProvider(this, 1));
    }

    @Override
    public final FeedViewModel createViewModel() {
        // The first call builds the view model through ScreenArgProvider index 1; later calls
        // reuse it.
        return (FeedViewModel) this.feedLazy.getValue();
    }
}
