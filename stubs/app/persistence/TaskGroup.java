// The event transport's SQLiteEventStore.Function (stand-in ec.e_2) under the name that
// app.scheduler's classes use: a step that runs on the store's database.
package app.persistence;

public interface TaskGroup extends ec.e_2 {
}
