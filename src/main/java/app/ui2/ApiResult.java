/*
 * On resumption, invokeSuspend records the incoming result and ORs the sign bit into suspendFlags.
 * It then calls DownloadStatusSuspend.emit again with a null first argument and this frame as the
 * continuation.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.download.status.DownloadStatusSuspend;

/**
 * Holds the saved state that DownloadStatusSuspend.emit needs to resume.
 */
public final class ApiResult extends ContinuationImpl {
    public final DownloadStatusSuspend status;
    public Object result;
    public int suspendFlags;

    public ApiResult(DownloadStatusSuspend downloadStatusSuspend, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.status = downloadStatusSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.status.emit(null, this);
    }
}
