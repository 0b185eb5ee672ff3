// Not part of lifecycle-livedata: the shipped build's merged coroutine bodies run BlockRunner's
// maybeRun and cancel steps, which read the runner's private fields; this reaches them by
// reflection.
package androidx.lifecycle;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Reads BlockRunner's live data, block and done callback, and reads and writes its running job. */
public final class BlockRunnerParts {

    private static final Field LIVE_DATA = field("liveData");
    private static final Field BLOCK = field("block");
    private static final Field ON_DONE = field("onDone");
    private static final Field RUNNING_JOB = field("runningJob");

    private BlockRunnerParts() {}

    private static Field field(String name) {
        try {
            Field f = BlockRunner.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Field field, BlockRunner<?> runner) {
        try {
            return field.get(runner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The CoroutineLiveData that the runner feeds. */
    public static CoroutineLiveData<?> liveData(BlockRunner<?> runner) {
        return (CoroutineLiveData<?>) read(LIVE_DATA, runner);
    }

    /** The block that the runner runs with a LiveDataScope. */
    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Object> block(BlockRunner<?> runner) {
        return (Function2<Object, Object, Object>) read(BLOCK, runner);
    }

    /** The callback that the runner calls once its block completes. */
    public static Function0<?> onDone(BlockRunner<?> runner) {
        return (Function0<?>) read(ON_DONE, runner);
    }

    /** The job that runs the block, or null when none runs. */
    public static Job runningJob(BlockRunner<?> runner) {
        return (Job) read(RUNNING_JOB, runner);
    }

    /** Replaces the job that runs the block. */
    public static void setRunningJob(BlockRunner<?> runner, Job job) {
        try {
            RUNNING_JOB.set(runner, job);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
