package app.ui2;

import app.coroutines.BaseContinuation;
import app.download.status.DownloadStatusSuspend;

/**
 * Holds the saved state that DownloadStatusSuspend.runSuspend needs to resume.
 */
public final class ApiResult extends BaseContinuation {
    public final DownloadStatusSuspend status;
    public Object result;
    public int suspendFlags;

    public ApiResult(DownloadStatusSuspend downloadStatusSuspend, zh.c_2 continuation) {
        super(continuation);
        this.status = downloadStatusSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the callee continues from its saved state.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.status.runSuspend(null, this);
    }
}
