/*
 * Lazily supplies IllustPageLoader's values, with the index choosing which one. Index 0 maps
 * hot_source to a TrendingType, index 1 reads hot_type, defaulting to "illust", and index 2
 * returns hot_window, which may be null. Any other index builds a LoadState from the mode, type
 * and window lazies.
 */
package rank;

import app.trending.TrendingType;
import kotlin.jvm.functions.Function0;
import settings.remote.SettingsSource;

public final class HotArgsProvider implements Function0 {

    public final IllustPageLoader owner;
    public final int index;

    public HotArgsProvider(IllustPageLoader illustPageLoader, int i) {
        this.index = i;
        this.owner = illustPageLoader;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireArguments throws if the loader has no arguments bundle.
                String string = this.owner.requireArguments().getString("hot_source");
                // A missing hot_source argument falls back to TRENDING.
                return SettingsSource.trendingTypeOf(string == null ? "" : string);
            case 1:
                String string2 = this.owner.requireArguments().getString("hot_type");
                // A missing hot_type becomes "illust", so the type lazy never yields null.
                return string2 == null ? "illust" : string2;
            case 2:
                return this.owner.requireArguments().getString("hot_window");
            default:
                // Index 3 and above land here, and reading the three lazies forces cases 0 to 2
                // first.
                IllustPageLoader illustPageLoader = this.owner;
                TrendingType hotMode = (TrendingType) illustPageLoader.modeLazy.getValue();
                String str = (String) illustPageLoader.typeLazy.getValue();
                return new LoadState(hotMode, str, (String) illustPageLoader.windowLazy.getValue());
        }
    }
}
