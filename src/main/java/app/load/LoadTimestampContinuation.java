/*
 * Suspension state for the static ItemLoadCoroutine.loadTimestamp. It keeps a timestamp and the
 * result across a suspension and re-enters loadTimestamp with the same repository on resumption.
 */
package app.load;

public final class LoadTimestampContinuation extends bi.c_2 {
    public long timestamp;
    public Object value;
    public int label;
    public final ItemLoadCoroutine repo;

    public LoadTimestampContinuation(ItemLoadCoroutine itemLoadCoroutine, bi.c_2 completion) {
        super(completion);
        this.repo = itemLoadCoroutine;
    }

    @Override
    public final Object t(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        // Only this object and the repository carry state into the re-entered call; the timestamp
        // argument is passed as 0.
        return ItemLoadCoroutine.loadTimestamp(this.repo, 0L, this);
    }
}
