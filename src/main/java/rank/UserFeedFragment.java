/*
 * Refreshable list fragment that shows a header item followed by rows drawn by two renderers: an
 * IllustCard and a CellAdapterDelegate driven by two UserCellBinder instances. The view model
 * comes from a lazy built by UserFeedArgProvider index 2, next to typeLazy (index 0,
 * unsynchronized) and listLazy (index 1). openUser opens UActivity for a user row, skipping rows
 * whose userId is 0, and spaces the rows with a 12dp item decoration.
 */
package rank;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import binding.BindingAdapters;
import app.cell.CellAdapterDelegate;
import ceui.lisa.activities.UActivity;
import ceui.pixiv.pshaft.R;
import app.artwork.PageSpacingDecoration;
import illust.IllustCard;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import app.network.base.FeedRenderer;
import app.network.base.FeedViewModel;
import app.network.base.LazyViewModels;
import app.network.base.RefreshableFragment;
import presets.ArtworkPreset;

public final class UserFeedFragment extends RefreshableFragment {

    public final Lazy titleLazy;
    public final boolean hasHeader;
    public final Lazy typeLazy;
    public final Lazy listLazy;

    public UserFeedFragment() {
        super(R.layout.fragment_feed);
        UserFeedArgProvider typeArgs = new UserFeedArgProvider(this, 0);
        // NONE mode takes no lock, so typeLazy must be read from a single thread.
        this.typeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, typeArgs);
        // LazyKt.lazy without a mode uses the synchronized default, unlike typeLazy.
        this.listLazy = LazyKt.lazy(new UserFeedArgProvider(this, 1));
        this.titleLazy = LazyViewModels.lazyFeedViewModel(this, String.class, false, new UserFeedArgProvider(this, 2));
        // Always true, so the list reserves a header position.
        this.hasHeader = true;
    }

    @Override
    public final boolean hasHeaderItem() {
        return this.hasHeader;
    }

    @Override
    public final FeedViewModel getViewModel() {
        // The first call here creates the view model through UserFeedArgProvider index 2.
        return (FeedViewModel) this.titleLazy.getValue();
    }

    @Override
    public final List createRenderers() {
        TypeInfo typeInfo = TypeInfo.INSTANCE;
        ArtworkPreset spec = new ArtworkPreset(17);
        IllustCard illustCard = new IllustCard(spec, '\0');
        ViewHost viewHost = ViewHost.INSTANCE;
        // Binder instances 0 and 1 are both passed to one delegate, together with the preset built
        // just after.
        UserCellBinder binderA = new UserCellBinder(this, 0);
        ArtworkPreset userSpec = new ArtworkPreset(16);
        UserCellBinder binderB = new UserCellBinder(this, 1);
        return CollectionsKt.listOf(new FeedRenderer[]{illustCard, new CellAdapterDelegate(binderA, binderB, userSpec)});
    }

    @Override
    public final void setUpRecyclerView(RecyclerView recyclerView) {
        // Adds a 12dp gap, converted to pixels by BindingAdapters.dp; the 1 and 0 are passed as
        // given.
        recyclerView.addItemDecoration(new PageSpacingDecoration(BindingAdapters.dp(12), 1, 0));
    }

    public final void openUser(UserFeedItem userFeedItem) {
        // A userId of 0 means the row has no user, for example a series entry without author data,
        // so no screen is opened.
        if (userFeedItem.userId == 0L) {
            return;
        }
        Intent intent = new Intent(requireContext(), UActivity.class);
        // UActivity receives the id under the extra key "user id", which contains a space.
        intent.putExtra("user id", userFeedItem.userId);
        startActivity(intent);
    }
}
