/*
 * Holds a current size and a total size, and treats two samples as equal only when both sizes
 * match.
 */
package app.ui2;

import app.subsampling.HashCombiner;

public final class DownloadSample {
    public final long currentSize;
    public final long totalSize;

    public DownloadSample(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadSample)) {
            return false;
        }
        DownloadSample other = (DownloadSample) o;
        return this.currentSize == other.currentSize && this.totalSize == other.totalSize;
    }

    public final int hashCode() {
        // Multiplies the hash of currentSize by 31 and adds the hash of totalSize. For example,
        // sizes 1 and 2 hash to 1*31+2 = 33.
        return Long.hashCode(this.totalSize) + (Long.hashCode(this.currentSize) * 31);
    }

    public final String toString() {
        return HashCombiner.concat("Sample(currentSize=", this.currentSize, ", totalSize=", this.totalSize, ")");
    }
}
