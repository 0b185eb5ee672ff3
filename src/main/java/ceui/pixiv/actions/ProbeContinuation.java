/*
 * Holds the state for ActionDispatcher.dispatchNext; it has no separate result field.
 */
package ceui.pixiv.actions;

/** ActionDispatcher.dispatchNext 的挂起续体。 */
public final class ProbeContinuation extends bi.c_2 {
    public final ActionDispatcher owner;
    public Object state;
    public int resumeFlags;

    public ProbeContinuation(ActionDispatcher owner, bi.c_2 t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        // The resume value goes into state. The top bit of resumeFlags is set before dispatchNext
        // is re-entered with null and itself.
        this.state = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.dispatchNext(null, this);
    }
}
