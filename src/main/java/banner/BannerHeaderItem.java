/*
 * Wraps the list of tiles shown in the banner row as one feed item; key is the same constant
 * string for every instance, while equals and hashCode both reduce the tiles to their ids.
 */
package banner;

import java.util.ArrayList;

import app.network.base.FeedItem;
import ceui.pixiv.api.NetworkTestFragment;
import kotlin.collections.CollectionsKt;

/**
 * Feed item for the banner row. Equality and hash code depend only on the
 * ids of the tiles it carries.
 */
public final class BannerHeaderItem implements FeedItem {

    public final ArrayList<NetworkTestFragment> items;

    public BannerHeaderItem(ArrayList<NetworkTestFragment> items) {
        this.items = items;
    }

    @Override
    public Object key() {
        return "comic-banner-header";
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BannerHeaderItem)) return false;
        // Ids are compared as ordered lists, so the same tiles in another order are unequal, and
        // two empty lists are equal.
        ArrayList<Long> mine = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(((BannerHeaderItem) other).items, 10));
        for (NetworkTestFragment t : ((BannerHeaderItem) other).items) {
            mine.add(t.getId());
        }
        ArrayList<Long> self = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (NetworkTestFragment t : items) {
            self.add(t.getId());
        }
        return mine.equals(self);
    }

    @Override
    public int hashCode() {
        // Built the same way as in equals, so items that are equal always hash alike.
        ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (NetworkTestFragment t : items) {
            ids.add(t.getId());
        }
        return ids.hashCode();
    }
}
