// Plain stand-in for the event transport's SynchronizationGuard (library internals that only a
// shipped build holds), with its method under the shipped build's name k.
package fc;

/** Runs a critical section while holding the store. */
public interface c_2 {

    Object k(b_2 criticalSection);
}
