/*
 * Keeps the resume state of a suspend call through a StateCallback. t records the resumed value,
 * sets label's top bit and returns owner.handle's result for itself.
 */
package app.chat;

import app.ui.callbacks.StateCallback;

/** Continuation of a suspend call in the app.chat package. */
public final class RetryContinuation extends bi.c_2 {
    public final StateCallback owner;
    public int label;
    public Object result;

    public RetryContinuation(StateCallback owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
