/*
 * Keeps a WorkScheduler, a clock, a runner and an initially empty HashMap named scheduled
 * together; its log tag gets WorkManager's prefix from Logger.tagWithPrefix.
 */
package work;

import androidx.work.Logger;
import h3.q_2;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final q_2 clock;
    public final ig.c_2 runner;
    public final HashMap scheduled;

    /**
     * The constructor takes runner before clock, unlike the field order.
     */
    public DelayedWorkTracker(WorkScheduler scheduler, ig.c_2 runner, q_2 clock) {
        this.scheduler = scheduler;
        this.runner = runner;
        this.clock = clock;
        this.scheduled = new HashMap();
    }

}
