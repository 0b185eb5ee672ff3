package rank;

import ceui.pixiv.pshaft.R;
import feed.BaseFeedFragment;
import app.download2.ProviderFactory;
import kotlin.Lazy;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;

public final class NovelFeedFragment extends BaseFeedFragment {

    public final Lazy novelLazy;

    /**
     * The view model is only built on the first createViewModel call, through a factory bound to
     * this fragment.
     */
    public NovelFeedFragment() {
        super(R.layout.fragment_feed);
        ProviderFactory factory = new ProviderFactory(18, this);
        this.novelLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false, factory);
    }

    @Override
    public final FeedViewModel createViewModel() {
        return (FeedViewModel) this.novelLazy.getValue();
    }
}
