// Stand-in for Play services Tasks' task implementation (com.google.android.gms.tasks; not served
// here): a result that is set once, and the listeners queued until it is.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class TaskImpl<T> {

    public interface OnSuccessListener { void onSuccess(Object result); }

    public interface OnFailureListener { void onFailure(Exception e); }

    public interface OnCanceledListener { void onCanceled(); }

    /** A queued listener, told once the task completes. */
    public interface Entry { void onComplete(TaskImpl<?> task); }

    /** Listeners waiting for completion; flushIfComplete tells them. */
    public final Queue<Entry> listenerQueue = new ConcurrentLinkedQueue<>();

    private final Object lock = new Object();
    private boolean complete;
    public volatile boolean canceled;
    private T result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (lock) { return complete; }
    }

    public boolean isSuccessful() {
        synchronized (lock) { return complete && !canceled && exception == null; }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            // Play services Tasks throws RuntimeExecutionException here, a RuntimeException
            // subclass, but this stub throws a plain RuntimeException, so a catch of
            // RuntimeExecutionException will not see it.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) { return exception; }
    }

    public void setResult(T value) {
        synchronized (lock) {
            // Play services Tasks throws DuplicateTaskCompletionException here, an
            // IllegalStateException subclass; this stub throws a plain IllegalStateException.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = e;
        }
        flushIfComplete();
    }

    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            canceled = true;
        }
        flushIfComplete();
        return true;
    }

    public TaskImpl<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        listenerQueue.add(task -> {
            if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
        });
        flushIfComplete();
        return this;
    }

    public TaskImpl<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listenerQueue.add(task -> {
            if (!task.isSuccessful() && !task.canceled) executor.execute(() -> listener.onFailure(task.getException()));
        });
        flushIfComplete();
        return this;
    }

    /** Tells every queued listener, once the task is complete. */
    public void flushIfComplete() {
        if (!isComplete()) return;
        Entry entry;
        while ((entry = listenerQueue.poll()) != null) {
            entry.onComplete(this);
        }
    }
}
