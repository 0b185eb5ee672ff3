/*
 * Lazily supplies HotFeedFragment's values, with the index choosing which one. Index 0 maps the
 * hot_source argument to a TrendingType, index 1 returns the hot_window argument, which may be
 * null, and any other index builds a ShaftSettings from the fragment's two lazies.
 */
package rank;

import app.trending.TrendingType;
import kotlin.jvm.functions.Function0;
import settings.remote.SettingsSource;

public final class FeedWindowArgProvider implements Function0 {

    public final HotFeedFragment owner;
    public final int index;

    public FeedWindowArgProvider(HotFeedFragment hotFeedFragment, int i) {
        this.index = i;
        this.owner = hotFeedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireArguments throws IllegalStateException if the fragment was created
                // without an arguments bundle.
                String string = this.owner.requireArguments().getString("hot_source");
                // A missing hot_source argument falls back to TRENDING.
                return SettingsSource.trendingTypeOf(string == null ? "" : string);
            case 1:
                // No default is applied here, so a missing hot_window yields null.
                return this.owner.requireArguments().getString("hot_window");
            default:
                // Reading both lazies here forces cases 0 and 1 to run first if they have not run
                // yet.
                HotFeedFragment hotFeedFragment = this.owner;
                TrendingType hotMode = (TrendingType) hotFeedFragment.modeLazy.getValue();
                String str = (String) hotFeedFragment.sourceLazy.getValue();
                return new ShaftSettings(hotMode, str);
        }
    }
}
