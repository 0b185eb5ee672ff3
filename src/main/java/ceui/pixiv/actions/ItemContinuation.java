/*
 * Holds the resume value and a saved TelemetryPayload for ActionBatchSource.next.
 */
package ceui.pixiv.actions;

/** ActionBatchSource.next 的挂起续体。 */
public final class ItemContinuation extends bi.c_2 {
    public final ActionBatchSource owner;
    public TelemetryPayload item;
    public int resumeFlags;
    public Object result;

    public ItemContinuation(ActionBatchSource owner, bi.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object y) {
        // Saves the value, sets the top bit of resumeFlags while keeping the lower bits, and calls
        // next again with null and itself.
        this.result = y;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.next(null, this);
    }
}
