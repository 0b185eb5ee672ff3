/*
 * Holds a pending count and a downloading count, and treats two instances as equal only when both
 * counts match.
 */
package app.ui2;

import app.subsampling.HashCombiner;

public final class QueueCounts {
    public final int pending;
    public final int downloading;

    public QueueCounts(int pending, int downloading) {
        this.pending = pending;
        this.downloading = downloading;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueueCounts)) {
            return false;
        }
        QueueCounts other = (QueueCounts) o;
        return this.pending == other.pending && this.downloading == other.downloading;
    }

    public final int hashCode() {
        // Multiplies the hash of pending by 31 and adds the hash of downloading. For example,
        // pending 2 and downloading 3 hash to 2*31+3 = 65.
        return Integer.hashCode(this.downloading) + (Integer.hashCode(this.pending) * 31);
    }

    public final String toString() {
        return HashCombiner.concat("QueueCounts(pending=", this.pending, ", downloading=", this.downloading, ")");
    }
}
