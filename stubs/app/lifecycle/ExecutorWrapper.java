// Stands in for the Firebase components' executor wrapper (the Firebase SDKs are not served).
package app.lifecycle;

import java.util.concurrent.Executor;

/** An executor that runs its tasks on a delegate; kind tells which of the SDK's executors it is. */
public final class ExecutorWrapper implements Executor {
    public final int kind;
    private final Executor delegate;

    public ExecutorWrapper(int kind, Executor delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
