/*
 * Holds the resume value, key, state, RetryDecision and Mutex saved for Outbox.commit.
 */
package ceui.pixiv.actions;

/** Outbox.commit 的挂起续体。 */
public final class TupleContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object result;
    public int resumeFlags;
    public String key;
    public Object state;
    public RetryDecision decision;
    public kotlinx.coroutines.sync.Mutex channel;

    public TupleContinuation(Outbox owner, bi.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object y) {
        // Saves the value, sets the top bit of resumeFlags while keeping the lower bits, and calls
        // commit again with three nulls and itself.
        this.result = y;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.commit(null, null, null, this);
    }
}
