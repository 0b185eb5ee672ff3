// Stands in for the ads library's (androidx.privacysandbox.ads.adservices, not served here)
// MeasurementManager base class, which measurement.PrivacySandboxMeasurement extends; no member of
// it is called.
package adservices;

public abstract class MeasurementClient {
}
