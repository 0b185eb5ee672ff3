// The event transport's EventStore, under the name that app.scheduler's classes use; its one
// implementation is SqliteEventStore.
package app.persistence;

public interface EventStore {
}
