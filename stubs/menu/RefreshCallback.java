// Stands in for the crash reporter's breadcrumb source (library internals that only a shipped
// build holds).
package menu;

import app.net.AnalyticsReceiver;

/** Sends breadcrumbs to the receiver registered last. */
public interface RefreshCallback {

    void setAnalyticsReceiver(AnalyticsReceiver receiver);
}
