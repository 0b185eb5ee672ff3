// Stand-in for the Firebase components' Provider (inject.InstanceProvider) as a deferred component
// hands it over, under the name that app.scheduler's classes use; the Firebase SDKs are not served.
package app.deferred;

public interface DeferredProvider extends inject.InstanceProvider {
}
