package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending refresh and fetch that {@link SuspendFrame} and {@link SuspendState}
 * resume.
 */
public interface Repository {
    Object refresh(Continuation<Object> continuation);

    Object fetch(Object arg, Continuation<Object> continuation);
}
