package app.task;

/** The structure that a ValueReader reads from and ends (no member is called on it). */
public interface TaskGroup {
}
