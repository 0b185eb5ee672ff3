// Stands in for the crash reporter's analytics-event receiver (library internals that only a
// shipped build holds).
package recycler;

import android.os.Bundle;

/** Receives analytics events to keep as breadcrumbs. */
public interface SnapshotViewHolder {

    void recordBreadcrumb(String name, Bundle params);
}
