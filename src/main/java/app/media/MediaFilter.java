/*
 * Filters a page of illustrations in place. After the superclass handles the page, AI-made items
 * are dropped when the global settings ask for it. Then, when enabled and either bound is
 * positive, only items within the bookmark-count range are kept. Each step replaces the page's
 * list with a fresh one, so the range step sees the already reduced list.
 */
package app.media;

import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.LookupTables;
import request.FilterRequest;
import app.network.response.IllustPage;
import app.network.response.Illust;
import core.Lock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MediaFilter extends Lock {
    public boolean enabled;
    public int minCount;
    public int maxCount;

    public final void filter(IllustPage page) {
        super.handle(page);
        if (Shaft.sSettings.isFilterAi()) {
            page.setList(removeAi(page.getList()));
        }
        // With both bounds at zero, the range step is skipped even when enabled.
        if (enabled && (minCount > 0 || maxCount > 0)) {
            page.setList(removeFewBookmarks(page.getList(), minCount, maxCount));
        }
    }

    @Override
    public final FilterRequest apply(FilterRequest filterRequest) {
        throw null;
    }

    private static List<Illust> removeAi(List<Illust> list) {
        // Reading the table makes sure LookupTables is initialised.
        HashMap table = LookupTables.map;
        ArrayList result = new ArrayList();
        // A null or empty list yields an empty list, never null.
        if(list != null && list.size() != 0) {
            Iterator iterator = list.iterator();
            while(iterator.hasNext()) {
                Illust illust = (Illust)iterator.next();
                if(!illust.isAi()) {
                    result.add(illust);
                }
            }
        }
        return result;
    }

    // Keeps items whose count is at least min and, when max is positive, at most max.
    private static List<Illust> removeFewBookmarks(List<Illust> list, int min, int max) {
        HashMap table = LookupTables.map;
        ArrayList result = new ArrayList();
        if(list != null && list.size() != 0) {
            Iterator iterator = list.iterator();
            while(iterator.hasNext()) {
                Illust illust = (Illust)iterator.next();
                int count;
                if(illust.getBookmarkCount() == null) {
                    count = 0;
                } else {
                    count = illust.getBookmarkCount();
                }
                // A missing count counts as zero. With min 0 and max 500, a count of 300 is kept
                // and 600 is dropped; with min 100 and max 0, any count from 100 upward is kept.
                if(count >= min && (max <= 0 || count <= max)) {
                    result.add(illust);
                }
            }
        }
        return result;
    }
}
