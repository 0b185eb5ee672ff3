// Stands in for the event transport's factory (library internals that only a shipped build
// holds).
package ub;

/** Makes a transport for events of one name, encoding and transformer. */
public interface e_2 {

    Transport createTransport(String name, b_2 encoding, d_2 transformer);
}
