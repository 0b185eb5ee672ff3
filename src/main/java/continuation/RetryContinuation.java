/*
 * Suspension state for SnapshotManifest.load: it keeps the resumed value and the label, then
 * re-enters load with itself.
 */
package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SnapshotManifest manifest;

    public RetryContinuation(SnapshotManifest snapshotManifest, ContinuationImpl continuation) {
        super(continuation);
        this.manifest = snapshotManifest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that load can tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.manifest.load(null, this);
    }
}
