// Stands in for the component framework's provider (library internals that only a shipped build
// holds), here of the event transport's factory.
package provider;

/** Gives an instance when asked. */
public interface TransportProvider {

    Object get();
}
