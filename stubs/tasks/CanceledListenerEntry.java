// Stand-in for Play services Tasks' queued cancel listener (not served here): tells the listener on
// its executor when the task ends canceled.
package tasks;

import java.util.concurrent.Executor;

public final class CanceledListenerEntry implements TaskImpl.Entry {
    private final Executor executor;
    private final TaskImpl.OnCanceledListener listener;

    public CanceledListenerEntry(Executor executor, TaskImpl.OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(TaskImpl<?> task) {
        if (task.canceled) executor.execute(listener::onCanceled);
    }
}
