/*
 * Holds three queue counters compared field by field. DownloadResult reads all three to update its
 * menu counters.
 */
package app.ui2;

import app.subsampling.HashCombiner;

public final class QueueSnapshot {
    public final int queuePending;
    public final int queueDownloading;
    public final int activeCount;

    public QueueSnapshot(int queuePending, int queueDownloading, int activeCount) {
        this.queuePending = queuePending;
        this.queueDownloading = queueDownloading;
        this.activeCount = activeCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueSnapshot)) {
            return false;
        }
        QueueSnapshot snapshot = (QueueSnapshot) obj;
        return this.queuePending == snapshot.queuePending && this.queueDownloading == snapshot.queueDownloading && this.activeCount == snapshot.activeCount;
    }

    public final int hashCode() {
        // queuePending's hash is scaled by 31 before HashCombiner.combine folds in
        // queueDownloading, and activeCount's hash is added last. Only the three fields that
        // equals compares are used.
        return Integer.hashCode(this.activeCount) + HashCombiner.combine(this.queueDownloading, Integer.hashCode(this.queuePending) * 31, 31);
    }

    public final String toString() {
        return HashCombiner.concat("Snapshot(queuePending=", this.queuePending, ", queueDownloading=", this.queueDownloading, ", activeCount=", this.activeCount, ")");
    }
}
