package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ai.upscale.UpscaleHolder;

/**
 * Holds the saved state that UpscaleHolder.queryCountPositive needs to resume.
 */
public final class DelayContinuation extends ContinuationImpl {
    public final UpscaleHolder dao;
    public Object value;
    public int suspendFlags;

    public DelayContinuation(UpscaleHolder upscaleHolder, ContinuationImpl continuation) {
        super(continuation);
        this.dao = upscaleHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, so the null and zero arguments are not a new request.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dao.queryCountPositive(null, null, 0L, this);
    }
}
