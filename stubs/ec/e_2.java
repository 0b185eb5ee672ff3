// Plain stand-in for the event store's Function (library internals that only a shipped build
// holds), with its method under the shipped build's name apply.
package ec;

/** A step that runs on the store's database, or on a cursor that it opened. */
public interface e_2 {

    Object apply(Object input);
}
