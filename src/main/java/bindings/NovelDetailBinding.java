/*
 * Holds the root of a series' detail chips and its seven chip views, each set once by the
 * constructor into a public final field; getRoot returns the root view.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a series' detail chips: ids, author, content count and links.
 */
public final class NovelDetailBinding implements y2.a_2 {
    public final View rootView;
    public final TextView authorChip;
    public final TextView authorIdChip;
    public final TextView contentCountChip;
    public final TextView openSeriesChip;
    public final TextView seriesIdChip;
    public final TextView seriesLinkChip;
    public final TextView userLinkChip;

    /**
     * All seven chips are TextViews, so only their position keeps them apart: the order follows
     * the field names alphabetically, from authorChip to userLinkChip, and a swapped argument
     * still compiles but puts its text in the wrong chip.
     */
    public NovelDetailBinding(View rootView, TextView authorChip, TextView authorIdChip,
            TextView contentCountChip, TextView openSeriesChip, TextView seriesIdChip,
            TextView seriesLinkChip, TextView userLinkChip) {
        this.rootView = rootView;
        this.authorChip = authorChip;
        this.authorIdChip = authorIdChip;
        this.contentCountChip = contentCountChip;
        this.openSeriesChip = openSeriesChip;
        this.seriesIdChip = seriesIdChip;
        this.seriesLinkChip = seriesLinkChip;
        this.userLinkChip = userLinkChip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
