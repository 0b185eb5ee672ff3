/*
 * Handles long clicks on hot-tag cells by opening the cell item's illustration through
 * FeedFragment.openPage.
 */
package app.feed2;

import android.view.View;

import app.network.base.FeedCell;

public final class IllustLongClickListener implements View.OnLongClickListener {
    public final int $kind;
    public final FeedCell cell;
    public final FeedFragment fragment;

    public IllustLongClickListener(FeedFragment feedFragment, FeedCell feedCell, int i) {
        this.$kind = i;
        this.fragment = feedFragment;
        this.cell = feedCell;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Both kinds do the same thing, and the returned value is openPage's, so a click on an
        // item without an illustration is not consumed.
        switch (this.$kind) {
            case 0:
                HotTagItem item = (HotTagItem) this.cell.requireItem();
                return FeedFragment.openPage(this.fragment, item.illust);
            default:
                HotTagItem requireItem = (HotTagItem) this.cell.requireItem();
                return FeedFragment.openPage(this.fragment, requireItem.illust);
        }
    }
}
