/*
 * Enumerates three queue states, in ordinal order: DELIVERED, QUEUED and FAILED.
 */
package ceui.pixiv.actions;

public enum QueueStatus {
    DELIVERED,
    QUEUED,
    FAILED;

    QueueStatus() {
    }
}
