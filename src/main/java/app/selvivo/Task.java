package app.selvivo;

/** Progress event of a bulk job, emitted as the job starts, fetches and finishes. */
public abstract class Task {
}
