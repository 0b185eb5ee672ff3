package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a series' header: title, meta tags, the like button and the button that
 * continues with the latest episode.
 */
public final class SeriesDetailBinding implements y2.a_2 {
    public final View rootView;
    public final TextView continueView;
    public final ImageView likeButton;
    public final TextView tagsView;
    public final TextView titleView;

    public SeriesDetailBinding(View rootView, TextView continueView, ImageView likeButton,
            TextView tagsView, TextView titleView) {
        this.rootView = rootView;
        this.continueView = continueView;
        this.likeButton = likeButton;
        this.tagsView = tagsView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
