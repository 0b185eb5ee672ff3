// Stands in for WorkManager's update-work step (an internal lambda of its WorkerUpdater, not
// public in the served work-runtime): run inside the database transaction, it writes the new
// definition of a work item over the stored one.
package i3;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the stored item's id, state, attempts, enqueue time and period count, takes everything
 * else from the new definition, bumps the generation, replaces the tags, and leaves work that no
 * processor holds unscheduled so that the schedulers pick it up again.
 */
public final class r_2 implements Function0<Unit> {

    private final WorkDatabase database;
    private final WorkSpec oldWorkSpec;
    private final WorkSpec newWorkSpec;
    private final List<Scheduler> schedulers;
    private final String workSpecId;
    private final Set<String> tags;
    private final boolean isEnqueued;

    public r_2(WorkDatabase database, WorkSpec oldWorkSpec, WorkSpec newWorkSpec,
            List<Scheduler> schedulers, String workSpecId, Set<String> tags, boolean isEnqueued) {
        this.database = database;
        this.oldWorkSpec = oldWorkSpec;
        this.newWorkSpec = newWorkSpec;
        this.schedulers = schedulers;
        this.workSpecId = workSpecId;
        this.tags = tags;
        this.isEnqueued = isEnqueued;
    }

    @Override
    public Unit invoke() {
        WorkSpecDao workSpecDao = database.workSpecDao();
        WorkSpec n = newWorkSpec;
        WorkSpec o = oldWorkSpec;
        WorkSpec updated = n.copy(workSpecId, o.state, n.workerClassName, n.inputMergerClassName,
                n.input, n.output, n.initialDelay, n.intervalDuration, n.flexDuration, n.constraints,
                o.runAttemptCount, n.backoffPolicy, n.backoffDelayDuration, o.lastEnqueueTime,
                n.minimumRetentionDuration, n.scheduleRequestedAt, n.expedited, n.outOfQuotaPolicy,
                o.getPeriodCount(), o.getGeneration() + 1, n.getNextScheduleTimeOverride(),
                n.getNextScheduleTimeOverrideGeneration(), o.getStopReason(), n.getTraceTag());
        workSpecDao.updateWorkSpec(updated);
        database.workTagDao().deleteByWorkSpecId(workSpecId);
        database.workTagDao().insertTags(workSpecId, tags);
        if (!isEnqueued) {
            // -1: not scheduled, so the schedulers take it up again after the commit
            workSpecDao.markWorkSpecScheduled(workSpecId, -1L);
        }
        return Unit.INSTANCE;
    }
}
