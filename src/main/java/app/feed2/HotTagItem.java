package app.feed2;

import app.network.base.FeedItem;
import app.network.response.Illust;
import app.network.response.Illust.Tag;

/**
 * One cell of the hot tags grid: a tag and the artwork shown for it (null where the site sent
 * none). Its subclasses only tell the cells apart.
 */
public class HotTagItem implements FeedItem {
    public final Tag target;
    public final Illust illust;

    public HotTagItem(Tag target, Illust illust) {
        this.target = target;
        this.illust = illust;
    }

    @Override
    public Object key() {
        String name = target.getName();
        return name == null ? "" : name;
    }
}
