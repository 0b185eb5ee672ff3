// Plain stand-in for the analytics SDK's client side of the measurement service (library internals
// that only a shipped build holds): the service core it runs on.
package app.lifecycle;

public class ServiceConnectionHolder {
    public ServiceCore core;
}
