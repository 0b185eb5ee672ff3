// Stand-in for Play services Tasks' Tasks.call runnable (not served here), merged by kind in the
// shipped build: kind 26 runs the callable and completes the task with its result or exception.
package runners;

import java.util.concurrent.Callable;
import tasks.TaskImpl;

public final class CallableRunner implements Runnable {
    private final TaskImpl<Object> task;
    private final int kind;
    private final Callable<?> callable;

    @SuppressWarnings("unchecked")
    public CallableRunner(TaskImpl<?> task, int kind, Callable<?> callable) {
        this.task = (TaskImpl<Object>) task;
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (kind != 26) throw new IllegalStateException("CallableRunner: no body for kind " + kind);
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
