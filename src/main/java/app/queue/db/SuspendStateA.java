/*
 * Suspend frame for AppUtils.updateDownloadTask that carries a timestamp, a WorkSpecDao, an
 * ActionEntity and a label across suspension. invokeSuspend stores the resumed result, ORs the
 * sign bit into suspendFlags and calls updateDownloadTask again with this frame.
 */
package app.queue.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.util.AppUtils;

public final class SuspendStateA extends ContinuationImpl {
    public long timestamp;
    public WorkSpecDao owner;
    public ActionEntity state;
    public int label;
    public Object result;
    public int suspendFlags;

    public SuspendStateA(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return AppUtils.updateDownloadTask(null, null, this);
    }
}
