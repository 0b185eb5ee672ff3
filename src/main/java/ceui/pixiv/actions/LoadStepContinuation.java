/*
 * Holds the resume value and a state object for SuspendTask.handleAction, kept in delegate.
 */
package ceui.pixiv.actions;

import app.chat.flow.SuspendTask;

/** SuspendTask.handleAction 的挂起续体。 */
public final class LoadStepContinuation extends bi.c_2 {
    public final SuspendTask delegate;
    public Object state;
    public int resumeFlags;
    public Object result;

    public LoadStepContinuation(SuspendTask owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.delegate = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value, sets the top bit of resumeFlags while keeping the lower bits, and
        // re-enters handleAction through delegate with null and itself.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return delegate.handleAction(null, this);
    }
}
