/*
 * Groups the five views of one series card as final fields that the constructor sets once, so
 * callers reach the badge, cover, subtitle and title directly and attach the card through getRoot,
 * which answers the root view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of a series card: cover, title, caption and the page badge.
 */
public final class SeriesCardBinding implements y2.a_2 {
    public final View rootView;
    public final TextView badge;
    public final ImageView cover;
    public final TextView subtitle;
    public final TextView title;

    public SeriesCardBinding(View rootView, TextView badge, ImageView cover, TextView subtitle,
            TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
