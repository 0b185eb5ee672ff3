/*
 * Holds the resume value and the saved fields for TelemetryFailureHandler.handleTelemetry.
 */
package ceui.pixiv.actions;

import app.queue.FailedAction;

/** TelemetryFailureHandler.handleTelemetry 的挂起续体。 */
public final class AcquireContinuation extends bi.c_2 {
    public final TelemetryFailureHandler owner;
    public Object result;
    public int resumeFlags;
    public FailedAction session;

    public AcquireContinuation(TelemetryFailureHandler owner, kotlin.coroutines.Continuation t0) {
        super(t0);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value and sets the top bit of resumeFlags, so 1 becomes 0x80000001. It then
        // re-enters handleTelemetry with null and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.handleTelemetry(null, this);
    }
}
