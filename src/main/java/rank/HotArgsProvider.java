package rank;

import kotlin.jvm.functions.Function0;
import settings.remote.SettingsSource;

/**
 * Serves several IllustPageLoader lazies from one class. The index picks the value that invoke
 * returns.
 */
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
                String string = this.owner.J0().getString("hot_source");
                HotMode.INSTANCE.getClass();
                return SettingsSource.parseTrendingType(string);
            case 1:
                String string2 = this.owner.J0().getString("hot_type");
                // A missing hot_type argument falls back to "illust".
                return string2 == null ? "illust" : string2;
            case 2:
                return this.owner.J0().getString("hot_window");
            // Any other index builds the LoadState from the three lazies, reading each one on
            // first use.
            default:
                IllustPageLoader illustPageLoader = this.owner;
                HotMode hotMode = (HotMode) illustPageLoader.modeLazy.getValue();
                String str = (String) illustPageLoader.typeLazy.getValue();
                return new LoadState(hotMode, str, (String) illustPageLoader.windowLazy.getValue());
        }
    }
}
