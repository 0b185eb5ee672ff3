/*
 * A fragment that shows a list of hot works. Three lazies compute the mode, type and window, each
 * through a HotArgsProvider of its own kind (0, 1, 2). The feed view model takes its row source
 * from kind 3, cast to LoadState. getViewModel hands that model to the base class, and
 * createRenderers supplies a single cell binder.
 */
package rank;

import app.artwork.ArtworkItemLambda;
import app.cell.CellBinder;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;
import app.network.base.RefreshableFragment;
import ceui.pixiv.pshaft.R;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The hot works of one type ("hot_type": "illust" by default) as a list of artworks, from the
 * arguments "hot_source" (the mode) and "hot_window"; a tap opens the artwork.
 */
public final class IllustPageLoader extends RefreshableFragment {

    public final Lazy modeLazy;
    public final Lazy typeLazy;
    public final Lazy windowLazy;
    public final Lazy feedLazy;

    public IllustPageLoader() {
        super(R.layout.fragment_feed);
        // NONE skips locking on the first access of the three argument lazies.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.modeLazy = LazyKt.lazy(lazyMode, new HotArgsProvider(this, 0));
        this.typeLazy = LazyKt.lazy(lazyMode, new HotArgsProvider(this, 1));
        this.windowLazy = LazyKt.lazy(lazyMode, new HotArgsProvider(this, 2));
        // Each call builds a new HotArgsProvider of kind 3 and casts its result to LoadState. A
        // result of any other type throws ClassCastException.
        this.feedLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false, () -> (LoadState) new HotArgsProvider(this, 3).invoke());
    }

    @Override
    public final FeedViewModel getViewModel() {
        // The first call creates the feed model through the lazy, and later calls return the same
        // model.
        return (FeedViewModel) this.feedLazy.getValue();
    }

    @Override
    public final List createRenderers() {
        // The binder's first lambda does nothing and returns Unit. ArtworkItemLambda kind 7 goes
        // in as the second argument.
        return Collections.singletonList(new CellBinder(holder -> kotlin.Unit.INSTANCE, new ArtworkItemLambda(7)));
    }
}
