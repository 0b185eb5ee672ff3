// Plain stand-in for the analytics SDK's measurement host (library internals that only a shipped
// build holds); no member of it is called.
package app.lifecycle;

public class MeasurementHost {
}
