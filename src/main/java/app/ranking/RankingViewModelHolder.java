package app.ranking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The novels that a user bookmarked, searched by tag: its arguments give the user ("user id"),
 * the restrict ("star type"), the mute flag ("flag") and the tag ("key word"), read on first use.
 */
public final class RankingViewModelHolder extends Fragment {

    public final Lazy userId = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 0));
    public final Lazy starType = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 1));
    public final Lazy withMute = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 2));
    public final Lazy novelViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> new ViewModelProvider(this).get(SolbeTorViewModel.class));

    /** The list's pages: the novel bookmarks of the user under the tag searched. */
    public final Lazy source = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RankingArgsSupplier(this, 3));
}
