// Plain stand-in for the Firebase sessions library's DataCollectionStatus (not served here).
package kg;

/** The data collection state of the performance and crash SDKs and the session sampling rate. */
public final class j {

    public final i performance;
    public final i crashlytics;
    public final double sessionSamplingRate;

    public j(i performance, i crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }
}
