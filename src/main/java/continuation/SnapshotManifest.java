package continuation;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending load that {@link ProcessContinuation} and {@link RetryContinuation}
 * resume.
 */
public interface SnapshotManifest {
    Object load(Object arg, Continuation<Object> continuation);
}
