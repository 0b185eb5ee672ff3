// Stands in for the crash-reporting SDK's analytics event logger (the Firebase SDKs are not served).
package analytics;

import android.os.Bundle;

/** Receives the events that crash reporting passes on to analytics. */
public interface AnalyticsEventLogger {
    void logEvent(Bundle bundle);
}
