/*
 * Suspension state for ItemLoadCoroutine.loadIllust. It keeps the novel and the result across a
 * suspension and, when resumed, calls loadIllust on the same repository again with itself.
 */
package app.load;

import novel.Novel;

public final class LoadIllustContinuation extends bi.c_2 {
    public Novel novel;
    public Object value;
    public int label;
    public final ItemLoadCoroutine repo;

    public LoadIllustContinuation(ItemLoadCoroutine itemLoadCoroutine, bi.c_2 completion) {
        super(completion);
        this.repo = itemLoadCoroutine;
    }

    @Override
    public final Object t(Object object) {
        this.value = object;
        // The high bit of label flags a resumption, so the existing state object is reused.
        this.label |= Integer.MIN_VALUE;
        return this.repo.loadIllust(null, this);
    }
}
