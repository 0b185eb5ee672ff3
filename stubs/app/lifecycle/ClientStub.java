// Stands in for the analytics library's client entry point (library internals that only a
// shipped build holds): one service context per process.
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;

/** Creates the process's analytics service context once and hands it out. */
public class ClientStub {

    private static volatile ClientStub instance;

    public final ServiceContext serviceContext;

    /** Whether screens are reported. */
    public final ScreenOptions options = new ScreenOptions();

    private final WorkerQueue worker = new WorkerQueue();

    /** A tracker of how long the shown screen has been up, on this client's worker. */
    public ExposureTracker createApiError() {
        return new ExposureTracker(worker);
    }

    private ClientStub(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    /** The process's client, made on the first call from {@code context}. */
    public static ClientStub create(Context context, String appId, Bundle options) {
        ClientStub stub = instance;
        if (stub == null) {
            synchronized (ClientStub.class) {
                stub = instance;
                if (stub == null) {
                    stub = new ClientStub(new ServiceContext(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context));
                    instance = stub;
                }
            }
        }
        return stub;
    }

    /** Fails if {@code serviceContext} was not created. */
    public static void attach(ServiceContext serviceContext) {
        if (serviceContext == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
