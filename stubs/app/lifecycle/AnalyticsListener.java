// Stands in for the analytics library's event-logging entry point (library internals that only a
// shipped build holds), as the shipped build's merged helper implements it.
package app.lifecycle;

import android.os.Bundle;

/** Takes analytics events, each with the origin that logged it. */
public interface AnalyticsListener {

    /** Logs the event {@code name} with {@code params}, logged by {@code origin}. */
    void logAnalyticsEvent(String origin, String name, Bundle params);
}
