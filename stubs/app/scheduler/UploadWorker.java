// Plain stand-in for the event transport's Uploader (library internals that only a shipped build
// holds): its event store (an app.persistence.SqliteEventStore) and its clock.
package app.scheduler;

public class UploadWorker {
    public Object eventStore;
    public Object clock;
}
