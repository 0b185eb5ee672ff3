package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * View binding of a cover-with-creator cell: the cover image and the creator's icon.
 */
public final class CoverCreatorBinding implements y2.a_2 {
    public final View rootView;
    public final ImageView cover;
    public final ImageView creatorIcon;

    public CoverCreatorBinding(View rootView, ImageView cover, ImageView creatorIcon) {
        this.rootView = rootView;
        this.cover = cover;
        this.creatorIcon = creatorIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
