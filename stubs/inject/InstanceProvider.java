// Stands in for the Firebase components' provider interface (com.google.firebase.inject.Provider);
// the Firebase SDKs are not served.
package inject;

/** Hands out an instance, made or looked up when asked. */
public interface InstanceProvider {
    Object get();
}
