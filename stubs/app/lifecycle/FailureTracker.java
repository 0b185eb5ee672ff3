// Plain stand-in for the analytics SDK's task source that keeps when its last task failed (library
// internals that only a shipped build holds); LongBitSet kind 1 sets it.
package app.lifecycle;

import java.util.concurrent.atomic.AtomicLong;

import app.tasks.TaskSource;

public class FailureTracker implements TaskSource {
    public final AtomicLong lastFailure = new AtomicLong();
}
