// Plain stand-in for the event transport's WorkInitializer (library internals that only a shipped
// build holds): the event store {@code x}, which is also its synchronization guard, and the
// upload scheduler {@code y}.
package q3;

public final class i {
    public Object x;
    /** Used as the client metrics builder (MultiCallback's default apply case): its window k, dropped-event list v, storage w. */
    public Object k;
    public Object v = new java.util.ArrayList<Object>();
    public Object w;
    public final cc.a_2.WorkScheduler y;

    /** In app.session2.ForegroundTracker the same name is the sessions library's lifecycle client:
     *  G sends it a lifecycle message (1 foregrounded, 2 backgrounded); a plain stand-in, no service. */
    public void G(int messageCode) {
    }

    public i(ec.g_2 store, cc.a_2.WorkScheduler scheduler) {
        this.x = store;
        this.y = scheduler;
    }
}
