/*
 * Holds the resume value for Outbox.awaitTimeout.
 */
package ceui.pixiv.actions;

/** Outbox.awaitTimeout 的挂起续体。 */
public final class TimedContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object result;
    public int resumeFlags;

    public TimedContinuation(Outbox owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object o) {
        // Saves the value, sets the top bit of resumeFlags, and re-enters awaitTimeout with 0L and
        // itself.
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.awaitTimeout(0L, this);
    }
}
