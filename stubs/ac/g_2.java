// Plain stand-in for the event transport's TimeWindow (library internals that only a shipped build
// holds).
package ac;

/** The span, in milliseconds since the epoch, that a metrics report covers. */
public final class g_2 {

    public final long startMs;
    public final long endMs;

    public g_2(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
