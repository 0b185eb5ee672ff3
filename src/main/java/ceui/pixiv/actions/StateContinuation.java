/*
 * Holds the resume value and a Mutex saved for Outbox.peek.
 */
package ceui.pixiv.actions;

/** Outbox.peek 的挂起续体。 */
public final class StateContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object result;
    public int resumeFlags;
    public kotlinx.coroutines.sync.Mutex channel;

    public StateContinuation(Outbox owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value, sets the top bit of resumeFlags, and re-enters peek with only itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.peek(this);
    }
}
