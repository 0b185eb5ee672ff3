/*
 * Holds the values saved for ActionDispatcher.runPipeline: key, cache entry, name, start time and
 * priority.
 */
package ceui.pixiv.actions;

/** ActionDispatcher.runPipeline 的挂起续体。 */
public final class MultiStepContinuation extends bi.c_2 {
    public final ActionDispatcher owner;
    public String key;
    public CacheResult entry;
    public String name;
    public Long startTime;
    public DispatchPriority session;
    public int resumeFlags;
    public Object result;

    public MultiStepContinuation(ActionDispatcher owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object a) {
        // Saves the value and sets the top bit of resumeFlags, keeping the rest. It then calls
        // runPipeline with six nulls and itself, so the fields above are its only carried state.
        this.result = a;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.runPipeline(null, null, null, null, null, null, this);
    }
}
