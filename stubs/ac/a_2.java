// Plain stand-in for the event transport's ClientMetrics (library internals that only a shipped
// build holds).
package ac;

import java.util.List;

/** One report of the client's health: its window, dropped events, store size and app. */
public final class a_2 {

    public final g_2 window;
    public final List<e_2> logSourceMetrics;
    public final b_2 globalMetrics;
    public final String appNamespace;

    public a_2(g_2 window, List<e_2> logSourceMetrics, b_2 globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
