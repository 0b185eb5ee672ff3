package app.ranking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The artworks that a user bookmarked, searched by tag: its arguments (see
 * RankingFragmentFactory) give the user ("user id"), the restrict ("star type"), the mute flag
 * ("flag") and the tag ("key word"), read on first use.
 */
public final class RankingFragmentBase extends Fragment {

    public static final String TAG = "RankingFragmentBase";

    public final Lazy userId = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsSupplierOne(this, 0));
    public final Lazy starType = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsSupplierOne(this, 1));
    public final Lazy withMute = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsSupplierOne(this, 2));
    public final Lazy userViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> new ViewModelProvider(this).get(UserSearchViewModel.class));

    /** The list's pages: the bookmarks of the user under the tag searched. */
    public final Lazy source = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsSupplierOne(this, 3));

    public long getUserId() {
        return ((Number) this.userId.getValue()).longValue();
    }
}
