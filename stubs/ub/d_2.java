// Stands in for the event transport's payload transformer (library internals that only a shipped
// build holds).
package ub;

/** Turns an event's payload into the bytes that are sent. */
public interface d_2 {

    Object apply(Object payload);
}
