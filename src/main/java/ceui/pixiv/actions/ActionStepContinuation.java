/*
 * Holds the resume value and the saved fields for Outbox.flush.
 */
package ceui.pixiv.actions;

/** Outbox.flush 的挂起续体。 */
public final class ActionStepContinuation extends bi.c_2 {
    public final Outbox owner;
    public Object state;
    public Object entry;
    public int resumeFlags;
    public Object result;
    public Object payload;

    public ActionStepContinuation(Outbox owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value, sets the top bit of resumeFlags while keeping the lower bits, and calls
        // flush again with null and this object.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.flush(null, this);
    }
}
