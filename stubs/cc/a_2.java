// Plain stand-in for the event transport's DefaultScheduler (library internals that only a shipped
// build holds): the holder of the event store {@code d} and of the upload scheduler {@code a}.
package cc;

/** The store that events go to and the scheduler that uploads them. */
public final class a_2 {

    /** Schedules an upload for a destination (attempt number, whether to force it). */
    public interface WorkScheduler {

        void v(xb.j transportContext, int attemptNumber, boolean force);
    }

    public final WorkScheduler a;
    public final ec.g_2 d;

    public a_2(WorkScheduler scheduler, ec.g_2 store) {
        this.a = scheduler;
        this.d = store;
    }
}
