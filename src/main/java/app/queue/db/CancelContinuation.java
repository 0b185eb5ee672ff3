package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ai.upscale.UpscaleHolder;

/**
 * Holds the saved state that UpscaleHolder.fetchLongResult needs to resume.
 */
public final class CancelContinuation extends ContinuationImpl {
    public final UpscaleHolder dao;
    public Object value;
    public int suspendFlags;

    public CancelContinuation(UpscaleHolder upscaleHolder, ContinuationImpl continuation) {
        super(continuation);
        this.dao = upscaleHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, so the callee continues from its saved state instead of
        // starting over.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dao.fetchLongResult(this);
    }
}
