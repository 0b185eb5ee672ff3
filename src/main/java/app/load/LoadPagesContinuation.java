/*
 * Suspension state for the static ItemLoadCoroutine.loadPages. Its fields save the loop position,
 * the raw page list, its iterator, a key and intermediate values across suspensions. On resumption
 * it calls loadPages again with the same repository and itself.
 */
package app.load;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import novel.Novel;

public final class LoadPagesContinuation extends bi.c_2 {
    public long elapsed;
    public int size;
    public int index;
    public Object value;
    public int label;
    public Serializable key;
    public Object first;
    public Object second;
    public List rawPages;
    public Iterator iterator;
    public Novel novel;
    public final ItemLoadCoroutine repo;

    public LoadPagesContinuation(ItemLoadCoroutine itemLoadCoroutine, bi.c_2 completion) {
        super(completion);
        this.repo = itemLoadCoroutine;
    }

    @Override
    public final Object t(Object object) {
        this.value = object;
        // The high bit of label flags a resumption, so the existing state object is reused.
        this.label |= Integer.MIN_VALUE;
        // Only this object and the repository carry state into the re-entered call; the other
        // arguments are null.
        return ItemLoadCoroutine.loadPages(this.repo, null, null, this);
    }
}
