package providers;

import app.network.base.ProfileCell;
import kotlin.jvm.functions.Function0;
import rank.WallpaperRankRepository;

/**
 * Builds the row source of a feed screen that takes no arguments; [kind] picks it. 8: the
 * wallpaper ranking (WallpaperFeedFragment).
 */
public final class FeedItemFactory implements Function0<ProfileCell<?>> {

    public final int kind;

    public FeedItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ProfileCell<?> invoke() {
        switch (this.kind) {
            case 8:
                return new WallpaperRankRepository();
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
