// Stand-in for Play services Tasks' whenAll listener (not served here): counts the tasks that end and
// completes the result once all [count] have.
package tasks;

import java.util.concurrent.ExecutionException;

public final class WhenAllListener implements TaskImpl.OnSuccessListener, TaskImpl.OnFailureListener, TaskImpl.OnCanceledListener {
    private final Object lock = new Object();
    private final int count;
    private final TaskImpl<Object> result;
    private int succeeded;
    private int failed;
    private int canceled;
    private Exception lastException;

    @SuppressWarnings("unchecked")
    public WhenAllListener(int count, TaskImpl<?> result) {
        this.count = count;
        this.result = (TaskImpl<Object>) result;
    }

    @Override
    public void onSuccess(Object value) {
        synchronized (lock) { succeeded++; finishIfDone(); }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) { failed++; lastException = e; finishIfDone(); }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) { canceled++; finishIfDone(); }
    }

    private void finishIfDone() {
        if (succeeded + failed + canceled != count) return;
        if (lastException != null) {
            result.setException(new ExecutionException(failed + " out of " + count + " underlying tasks failed", lastException));
        } else if (canceled > 0) {
            result.trySetCanceled();
        } else {
            result.setResult(null);
        }
    }
}
