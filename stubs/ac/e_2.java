// Plain stand-in for the event transport's LogSourceMetrics (library internals that only a shipped
// build holds).
package ac;

import java.util.List;

/** The dropped-event counts of one log source. */
public final class e_2 {

    public final List<d_2> logEventDropped;
    public final String logSource;

    public e_2(List<d_2> logEventDropped, String logSource) {
        this.logEventDropped = logEventDropped;
        this.logSource = logSource;
    }
}
