/*
 * Suspension state for the static TaskLoadCoroutine.loadRange. It saves the start and end, the
 * index and count, and intermediate lists across suspensions, and re-enters loadRange with itself
 * on resumption.
 */
package app.load;

import java.util.List;

import tasks.TaskLoadCoroutine;

public final class LoadRangeContinuation extends bi.c_2 {
    public int index;
    public int count;
    public Object value;
    public int label;
    public long start;
    public long end;
    public Object first;
    public List list;
    public Object second;
    public List items;
    public final TaskLoadCoroutine repo;

    public LoadRangeContinuation(TaskLoadCoroutine taskLoadCoroutine, bi.c_2 completion) {
        super(completion);
        this.repo = taskLoadCoroutine;
    }

    @Override
    public final Object t(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        // Only this object and the repository carry state into the re-entered call; the other
        // arguments are 0 or null.
        return TaskLoadCoroutine.loadRange(this.repo, 0L, null, null, this);
    }
}
