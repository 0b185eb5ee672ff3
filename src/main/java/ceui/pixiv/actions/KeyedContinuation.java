/*
 * Holds the resume value, a key and a Mutex saved for Outbox.take.
 */
package ceui.pixiv.actions;

/** Outbox.take 的挂起续体。 */
public final class KeyedContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object result;
    public int resumeFlags;
    public String key;
    public kotlinx.coroutines.sync.Mutex channel;

    public KeyedContinuation(Outbox owner, bi.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value, sets the top bit of resumeFlags while keeping the lower bits, and
        // re-enters take with null and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.take(null, this);
    }
}
