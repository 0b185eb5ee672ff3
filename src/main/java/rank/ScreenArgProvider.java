/*
 * Lazily supplies ScreenFeedFragment's values, with the index choosing which one. Index 0 reads
 * the wallpaper_screen argument, defaulting to "phone", and any other index builds a
 * WallpaperRepository from the fragment's screen lazy.
 */
package rank;

import kotlin.jvm.functions.Function0;

public final class ScreenArgProvider implements Function0 {

    public final ScreenFeedFragment owner;
    public final int index;

    public ScreenArgProvider(ScreenFeedFragment screenFeedFragment, int i) {
        this.index = i;
        this.owner = screenFeedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String string = this.owner.requireArguments().getString("wallpaper_screen");
                // Falling back to "phone" means the screen value is never null.
                return string == null ? "phone" : string;
            default:
                // Reading screenLazy forces case 0 to run first if it has not run yet.
                String str = (String) this.owner.screenLazy.getValue();
                return new WallpaperRepository(str);
        }
    }
}
