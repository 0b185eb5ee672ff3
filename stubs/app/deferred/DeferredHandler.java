// Stand-in for the Firebase components' Deferred.DeferredHandler: told once the deferred component
// is available; the Firebase SDKs are not served.
package app.deferred;

public interface DeferredHandler {
    void handle(DeferredProvider provider);
}
