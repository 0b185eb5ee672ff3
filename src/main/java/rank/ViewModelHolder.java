package rank;

import app.download2.ProviderFactory;
import app.emoji.DefaultStateViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The novel search's list source: holds the search screen's state model, from which its pages
 * (a SolbeTorPagingSource) are built on first use.
 */
public final class ViewModelHolder {

    public final DefaultStateViewModel state;

    /** The search's pages, made from state the first time they are read. */
    public final Lazy pagingSource;

    public ViewModelHolder(DefaultStateViewModel state) {
        this.state = state;
        // NONE does no locking: read only from the main thread.
        this.pagingSource = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(25, this));
    }
}
