/*
 * The three states that WorkSpecDao.toWorkState can produce from stored strings.
 */
package app.queue.db;

public enum WorkState {
    PENDING,
    RUNNING,
    FAILED
}
