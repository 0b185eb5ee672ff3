// Not part of room-runtime: the shipped build's copy of the invalidation tracker's trigger sync
// (androidx.room.g1) reads private members of TriggerBasedInvalidationTracker and
// ObservedTableStates; this reaches them by reflection.
package androidx.room;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.Continuation;

/** The tracker's observed-table state and its trigger and invalidation steps. */
public final class TrackerSyncParts {

    private static final Field OBSERVED_TABLE_STATES;
    private static final Field LOCK;
    private static final Field OBSERVERS_COUNT;
    private static final Field OBSERVED_STATE;
    private static final Field NEEDS_SYNC;
    private static final Method CHECK_INVALIDATED_TABLES;
    private static final Method START_TRACKING_TABLE;
    private static final Method STOP_TRACKING_TABLE;

    static {
        try {
            Class<TriggerBasedInvalidationTracker> tracker = TriggerBasedInvalidationTracker.class;
            Class<ObservedTableStates> states = ObservedTableStates.class;
            OBSERVED_TABLE_STATES = accessible(tracker.getDeclaredField("observedTableStates"));
            LOCK = accessible(states.getDeclaredField("lock"));
            OBSERVERS_COUNT = accessible(states.getDeclaredField("tableObserversCount"));
            OBSERVED_STATE = accessible(states.getDeclaredField("tableObservedState"));
            NEEDS_SYNC = accessible(states.getDeclaredField("needsSync"));
            CHECK_INVALIDATED_TABLES = tracker.getDeclaredMethod("checkInvalidatedTables", PooledConnection.class, Continuation.class);
            CHECK_INVALIDATED_TABLES.setAccessible(true);
            START_TRACKING_TABLE = tracker.getDeclaredMethod("startTrackingTable", PooledConnection.class, int.class, Continuation.class);
            START_TRACKING_TABLE.setAccessible(true);
            STOP_TRACKING_TABLE = tracker.getDeclaredMethod("stopTrackingTable", PooledConnection.class, int.class, Continuation.class);
            STOP_TRACKING_TABLE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private TrackerSyncParts() {}

    private static Field accessible(Field field) {
        field.setAccessible(true);
        return field;
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Invokes [method], rethrowing what it threw. */
    static Object call(Method method, Object owner, Object... args) {
        try {
            return method.invoke(owner, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** Which tables have observers, and whether their triggers are in place. */
    public static ObservedTableStates observedTableStates(TriggerBasedInvalidationTracker tracker) {
        return (ObservedTableStates) get(OBSERVED_TABLE_STATES, tracker);
    }

    /** The lock that guards the states' arrays and flag. */
    public static ReentrantLock lock(ObservedTableStates states) {
        return (ReentrantLock) get(LOCK, states);
    }

    /** How many observers each table id has. */
    public static long[] tableObserversCount(ObservedTableStates states) {
        return (long[]) get(OBSERVERS_COUNT, states);
    }

    /** Whether each table id's triggers are in place. */
    public static boolean[] tableObservedState(ObservedTableStates states) {
        return (boolean[]) get(OBSERVED_STATE, states);
    }

    /** Whether the observer counts changed since the triggers were last synced. */
    public static boolean needsSync(ObservedTableStates states) {
        return (Boolean) get(NEEDS_SYNC, states);
    }

    public static void setNeedsSync(ObservedTableStates states, boolean value) {
        try {
            NEEDS_SYNC.setBoolean(states, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads and clears the tracking table on {@code connection}; returns the ids of the tables
     * that changed, or COROUTINE_SUSPENDED.
     */
    public static Object checkInvalidatedTables(TriggerBasedInvalidationTracker tracker, PooledConnection connection, Continuation<?> continuation) {
        return call(CHECK_INVALIDATED_TABLES, tracker, connection, continuation);
    }

    /** Creates the triggers of table {@code tableId}; returns Unit or COROUTINE_SUSPENDED. */
    public static Object startTrackingTable(TriggerBasedInvalidationTracker tracker, PooledConnection connection, int tableId, Continuation<?> continuation) {
        return call(START_TRACKING_TABLE, tracker, connection, tableId, continuation);
    }

    /** Drops the triggers of table {@code tableId}; returns Unit or COROUTINE_SUSPENDED. */
    public static Object stopTrackingTable(TriggerBasedInvalidationTracker tracker, PooledConnection connection, int tableId, Continuation<?> continuation) {
        return call(STOP_TRACKING_TABLE, tracker, connection, tableId, continuation);
    }
}
