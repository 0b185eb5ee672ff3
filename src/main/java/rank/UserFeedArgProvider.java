package rank;

import kotlin.jvm.functions.Function0;

/**
 * Serves UserFeedFragment's lazies. Index 0 gives the kind of series ranked (argument
 * "series_rank_type", "illust" by default), 1 the SeriesRankRepository of that kind, any other the
 * view model's source: that repository.
 */
public final class UserFeedArgProvider implements Function0 {

    public final UserFeedFragment owner;
    public final int index;

    public UserFeedArgProvider(UserFeedFragment userFeedFragment, int i) {
        this.index = i;
        this.owner = userFeedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String string = this.owner.requireArguments().getString("series_rank_type");
                return string == null ? "illust" : string;
            case 1:
                return new SeriesRankRepository((String) this.owner.typeLazy.getValue());
            default:
                return this.owner.listLazy.getValue();
        }
    }
}
