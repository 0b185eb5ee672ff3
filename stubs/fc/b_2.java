// Plain stand-in for the event transport's SynchronizationGuard.CriticalSection (library internals
// that only a shipped build holds), with its method under the shipped build's name e.
package fc;

/** Work that runs while the store is held. */
public interface b_2 {

    Object e();
}
