/*
 * Suspension state for the static TaskLoadCoroutine.loadRepo. It keeps the novel and the result
 * across a suspension and calls loadRepo again with the same repository on resumption.
 */
package app.load;

import novel.Novel;

import tasks.TaskLoadCoroutine;

public final class LoadRepoContinuation extends bi.c_2 {
    public Novel novel;
    public Object value;
    public int label;
    public final TaskLoadCoroutine repo;

    public LoadRepoContinuation(TaskLoadCoroutine taskLoadCoroutine, bi.c_2 completion) {
        super(completion);
        this.repo = taskLoadCoroutine;
    }

    @Override
    public final Object t(Object object) {
        this.value = object;
        // The high bit of label flags a resumption, so the existing state object is reused.
        this.label |= Integer.MIN_VALUE;
        return TaskLoadCoroutine.loadRepo(this.repo, null, this);
    }
}
