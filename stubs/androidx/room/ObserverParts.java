// Not part of room-runtime: the shipped build's copy of Room's weak observer builds an observer
// over another one's tables, which Room keeps module-internal; this sits in Room's package to read them.
package androidx.room;

/** The tables that an invalidation observer watches. */
public final class ObserverParts {

    private ObserverParts() {}

    public static String[] tables(InvalidationTracker.Observer observer) {
        return observer.getTables$room_runtime_release();
    }
}
