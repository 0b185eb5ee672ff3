/*
 * Holds the loop state for Outbox.drainAll: the iterator, the list, count, index and start time.
 */
package ceui.pixiv.actions;

import java.util.Iterator;
import java.util.List;

/** Outbox.drainAll 的挂起续体。 */
public final class ListIterationContinuation extends bi.c_2 {
    public final Outbox owner;
    public Iterator iterator;
    public int count;
    public List items;
    public long startTime;
    public int index;
    public int resumeFlags;
    public Object result;

    public ListIterationContinuation(Outbox owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value and sets the top bit of resumeFlags, so 3 becomes 0x80000003. It then
        // calls the static drainAll with the owner and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return Outbox.drainAll(owner, this);
    }
}
