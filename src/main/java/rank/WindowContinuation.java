/*
 * Holds the resume state for ShaftSettings.loadWindow, with one String slot. On resume it stores
 * the outcome and calls that method again with itself, passing null for the first argument.
 */
package rank;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WindowContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ShaftSettings owner;

    public WindowContinuation(ShaftSettings shaftSettings, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shaftSettings;
    }

    /**
     * Called by ContinuationImpl with the finished call's outcome, which is either a value or a
     * wrapped failure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWindow(null, this);
    }
}
