package work;

/** WorkManager's scheduler (androidx.work.impl.Scheduler), as DelayedWorkTracker names it. */
public interface WorkScheduler extends androidx.work.impl.Scheduler {
}
