/*
 * Holds the resume value, a flag, a state object and a Mutex saved for Outbox.acquire.
 */
package ceui.pixiv.actions;

/** Outbox.acquire 的挂起续体。 */
public final class FlagContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object result;
    public int resumeFlags;
    public boolean flag;
    public Object state;
    public kotlinx.coroutines.sync.Mutex channel;

    public FlagContinuation(Outbox owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value, sets the top bit of resumeFlags, and re-enters acquire with null, false
        // and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.acquire(null, false, this);
    }
}
