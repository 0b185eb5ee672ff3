/*
 * Suspension state for ItemLoadCoroutine.loadItems. It saves the timestamp, the item list, the
 * count and the index across suspensions, and re-enters loadItems with itself on resumption.
 */
package app.load;

import java.util.List;

public final class LoadItemsContinuation extends bi.c_2 {
    public int label;
    public long timestamp;
    public List items;
    public Integer count;
    public int index;
    public Object value;
    public final ItemLoadCoroutine repo;

    public LoadItemsContinuation(ItemLoadCoroutine itemLoadCoroutine, bi.c_2 completion) {
        super(completion);
        this.repo = itemLoadCoroutine;
    }

    @Override
    public final Object t(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the re-entered call; the other arguments are passed
        // as 0 and null.
        return this.repo.loadItems(0L, null, this);
    }
}
