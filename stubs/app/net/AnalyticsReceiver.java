// Stands in for the crash reporter's breadcrumb handler (library internals that only a shipped
// build holds).
package app.net;

/** Takes breadcrumbs into the log of its session. */
public class AnalyticsReceiver {

    public final AnalyticsSession session;

    public AnalyticsReceiver(AnalyticsSession session) {
        this.session = session;
    }
}
