// Plain stand-in for the crash reporting library's continuation that sends the reports after a
// crash once the app settings are in (firebase-crashlytics is not served here): e is its controller.
package hf;

/** Sends the crash reports of [e] once the settings have arrived. */
public final class l_2 {

    public final n_2 e;

    public l_2(n_2 controller) {
        this.e = controller;
    }
}
