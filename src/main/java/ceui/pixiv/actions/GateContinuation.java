/*
 * Holds the resume value, a FlagProvider and a flag for CommonHelpers.requestWithRetry; it has no
 * owner object.
 */
package ceui.pixiv.actions;

import app.ai.upscale.CommonHelpers;

/** CommonHelpers.requestWithRetry 的挂起续体。 */
public final class GateContinuation extends bi.c_2 {
    public FlagProvider check;
    public int resumeFlags;
    public Object result;
    public boolean flag;

    public GateContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object t(Object y) {
        // Saves the value, sets the top bit of resumeFlags, and calls the static requestWithRetry
        // with null, false, null and itself.
        this.result = y;
        this.resumeFlags |= Integer.MIN_VALUE;
        return CommonHelpers.requestWithRetry(null, false, null, this);
    }
}
