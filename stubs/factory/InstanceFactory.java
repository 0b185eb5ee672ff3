// Stands in for a dependency-injection factory (the injection runtime is not served).
package factory;

/** Makes a new instance on each call. */
public interface InstanceFactory {

    Object create();
}
