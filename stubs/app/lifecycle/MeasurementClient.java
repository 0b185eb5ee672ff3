// Stands in for the analytics library's measurement client (library internals that only a
// shipped build holds).
package app.lifecycle;

import java.util.concurrent.Executor;

/** Logs events through its client stub on its executor. */
public class MeasurementClient {

    /** The client stub, or null before the service starts. */
    public ClientStub clientStub;
    private final Executor executor;

    public MeasurementClient(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
