/*
 * Hot-tag item type bound by the renderer created with kind 0.
 */
package app.feed2;

import app.network.response.Illust;
import app.network.response.Illust.Tag;

public final class RankingFeedTab extends HotTagItem {
    public RankingFeedTab(Tag target, Illust illust) {
        super(target, illust);
    }
}
