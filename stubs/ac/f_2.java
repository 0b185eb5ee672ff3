// Plain stand-in for the event transport's StorageMetrics (library internals that only a shipped
// build holds).
package ac;

/** How many bytes the event store holds and how many it may hold. */
public final class f_2 {

    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public f_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
