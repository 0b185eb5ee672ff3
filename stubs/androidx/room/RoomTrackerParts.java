// Not part of room-runtime: the shipped build's merged coroutine bodies run Room's transaction
// and invalidation steps, which reach private members of TransactionElement and
// TriggerBasedInvalidationTracker; this reaches them by reflection.
package androidx.room;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

/** A transaction element's reference count, and the tracker's check for invalidated tables. */
public final class RoomTrackerParts {

    private static final Field REFERENCE_COUNT;
    private static final Method NOTIFY_INVALIDATION;

    static {
        try {
            REFERENCE_COUNT = TransactionElement.class.getDeclaredField("referenceCount");
            REFERENCE_COUNT.setAccessible(true);
            NOTIFY_INVALIDATION = TriggerBasedInvalidationTracker.class.getDeclaredMethod("notifyInvalidation", Continuation.class);
            NOTIFY_INVALIDATION.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private RoomTrackerParts() {}

    /** How many times the element's transaction is held. */
    public static AtomicInteger referenceCount(TransactionElement element) {
        try {
            return (AtomicInteger) REFERENCE_COUNT.get(element);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks the tracking table and notifies the observers of the tables that changed; returns
     * the ids of those tables, or COROUTINE_SUSPENDED.
     */
    public static Object notifyInvalidation(TriggerBasedInvalidationTracker tracker, Continuation<?> continuation) {
        return TrackerSyncParts.call(NOTIFY_INVALIDATION, tracker, continuation);
    }
}
