// Plain stand-in for the event transport's GlobalMetrics (library internals that only a shipped
// build holds).
package ac;

/** Metrics that are not tied to a log source: the store's size. */
public final class b_2 {

    public final f_2 storageMetrics;

    public b_2(f_2 storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
