// The event transport's SynchronizationGuard.CriticalSection (stand-in fc.b_2) under the name that
// app.scheduler's classes use, with its method as execute.
package app.guard;

public interface GuardedTask extends fc.b_2 {
    Object execute();

    @Override
    default Object e() {
        return execute();
    }
}
