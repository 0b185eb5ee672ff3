package app.sync

/**
 * Follows one state for the [SyncTask]s registered with its [tracker]; the tracker listens while
 * any task is registered and stops when the last one is removed (ProducerLambda kind 17).
 */
class SyncManager(val tracker: Tracker) {

    abstract class Tracker {
        /** Guards [listeners] and the start and stop of listening. */
        val lock = Any()
        val listeners = LinkedHashSet<SyncTask>()

        /** Stops following the state. */
        abstract fun stopListening()
    }
}

/** A listener of a [SyncManager]'s state. */
interface SyncTask
