/*
 * Runs one of several jobs chosen by the kind number fixed at construction, with the job's subject
 * held in target. Kind 0 wraps event data from an EventInfo target in a p5_2. Kind 1 checks that
 * the service core and its data store are ready and then always throws. Kind 2, and any other
 * kind, trims a disk cache while holding the cache's monitor, and rebuilds it when needed.
 */
package app.lifecycle;

import com.google.android.gms.internal.measurement.p5_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public Object target;

    public CallableTask() {
        this.kind = 0;
    }

    public CallableTask(Closeable closeable, int kind) {
        // The kind chosen here also decides which cache class call() casts the target to: 2 means
        // diskcache.DiskCache, and any value other than 0, 1 or 2 means journalcache.DiskCache.
        this.kind = kind;

        this.target = closeable;
    }

    public CallableTask(ServiceConnectionHolder holder, EventParcel eventParcel, String str) {
        this.kind = 1;

        this.target = holder;

    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                EventInfo event_info = (EventInfo) this.target;

                return new p5_2(event_info.data);
            }
            case 1: {
                ServiceCore core = ((ServiceConnectionHolder) this.target).core;

                // Initialization and the readiness checks run first, so a failure there surfaces
                // as its own exception rather than the client-side error thrown below.
                core.ensureInitialized();


                DataStore store = core.store;
                ServiceCore.checkComponent(store);
                store.checkReady();

                ((MeasurementHost) store.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 2: {
                synchronized (this.target) {
                    // A null writer skips all work, and the job returns null.
                    if (((diskcache.DiskCache) this.target).writer != null) {
                        ((diskcache.DiskCache) this.target).trimToSize();

                        // operationCount is reset only after a rebuild, not after a trim alone.
                        if (((diskcache.DiskCache) this.target).needsRebuild()) {
                            ((diskcache.DiskCache) this.target).rebuild();

                            ((diskcache.DiskCache) this.target).operationCount = 0;
                        }
                    }
                    return null;
                }
            }
            default: {
                synchronized (this.target) {
                    if (((journalcache.DiskCache) this.target).writer != null) {
                        ((journalcache.DiskCache) this.target).trimToSize();

                        if (((journalcache.DiskCache) this.target).needsRebuild()) {
                            ((journalcache.DiskCache) this.target).rebuild();

                            ((journalcache.DiskCache) this.target).operationCount = 0;
                        }
                    }
                    return null;
                }
            }
        }
    }
}
