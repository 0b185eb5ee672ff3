// Plain stand-in for a networking-stack internal (org.chromium.base.task.TaskRunnerImpl of
// Cronet), held only by a shipped build: a named queue of tasks that are run one at a time.
package org.chromium.base.task;

import java.util.ArrayDeque;
import java.util.Deque;

/** A task runner's state: its trace name, its lock and its queue of pending tasks. */
public class TaskRunnerImpl {
    /** The name under which each task is traced. */
    public final String v;
    /** Guards B. */
    public final Object z = new Object();
    /** The pending tasks, oldest first; null once the runner is shut down. */
    public Deque<Runnable> B = new ArrayDeque<>();

    public TaskRunnerImpl(String traceName) {
        this.v = traceName;
    }
}
