/*
 * Holds the resume value, key, queue and index saved for TelemetryService.recordEvents.
 */
package ceui.pixiv.actions;

import app.queue.ActionQueue;

/** TelemetryService.recordEvents 的挂起续体。 */
public final class StaticContinuation extends bi.c_2 {
    public final TelemetryService owner;
    public Object result;
    public int resumeFlags;
    public String key;
    public ActionQueue session;
    public int index;

    public StaticContinuation(TelemetryService owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value and sets the top bit of resumeFlags, keeping the rest. It then calls the
        // static recordEvents with the owner, two nulls and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return TelemetryService.recordEvents(owner, null, null, this);
    }
}
