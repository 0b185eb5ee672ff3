// Not part of room-runtime: the shipped build's merged dispatcher (androidx.room.m_2 case 0) runs
// InvalidationTracker's notify of its observers, which reads the tracker's private observer map and
// lock and ObserverWrapper's private fields; this sits in Room's package and reaches them by reflection.
package androidx.room;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/** The observer map of an InvalidationTracker and the parts of its wrappers. */
public final class ObserverMapParts {

    private ObserverMapParts() {}

    private static Object read(Class<?> type, String name, Object target) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ReentrantLock lock(InvalidationTracker tracker) {
        return (ReentrantLock) read(InvalidationTracker.class, "observerMapLock", tracker);
    }

    @SuppressWarnings("unchecked")
    public static Map<InvalidationTracker.Observer, Object> observers(InvalidationTracker tracker) {
        return (Map<InvalidationTracker.Observer, Object>) read(InvalidationTracker.class, "observerMap", tracker);
    }

    public static int[] tableIds(Object wrapper) {
        return ((ObserverWrapper) wrapper).getTableIds$room_runtime_release();
    }

    public static String[] tableNames(Object wrapper) {
        return (String[]) read(ObserverWrapper.class, "tableNames", wrapper);
    }

    @SuppressWarnings("unchecked")
    public static Set<String> singleTableSet(Object wrapper) {
        return (Set<String>) read(ObserverWrapper.class, "singleTableSet", wrapper);
    }

    public static InvalidationTracker.Observer observer(Object wrapper) {
        return ((ObserverWrapper) wrapper).getObserver$room_runtime_release();
    }
}
