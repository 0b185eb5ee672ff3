/*
 * Holds the resume value, key, name and Mutex saved for Outbox.replay.
 */
package ceui.pixiv.actions;

/** Outbox.replay 的挂起续体。 */
public final class OperationContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object result;
    public int resumeFlags;
    public String key;
    public String name;
    public kotlinx.coroutines.sync.Mutex channel;

    public OperationContinuation(Outbox owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object u) {
        // Saves the value, sets the top bit of resumeFlags while keeping the lower bits, and calls
        // replay again with two nulls and itself.
        this.result = u;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.replay(null, null, this);
    }
}
