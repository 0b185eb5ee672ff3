/*
 * Holds the state of one suspended call across resumes: the step label, the resumed result, a
 * cancel flag, a retry flag, a Room database and a listener.
 */
package app.download.state;

import androidx.room.RoomDatabase;

import ki.l_2;

public final class DownloadContinuation extends bi.c_2 {

    public Object result;
    public int label;

    public boolean isCancelled;
    public boolean isRetry;
    public RoomDatabase cache;
    public l_2 listener;

    public DownloadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // t records the resumed value, then sets the sign bit of label before re-entering
        // performSuspending with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return androidx.room.util.DBUtil.performSuspending(null, false, false, null, this);
    }
}
