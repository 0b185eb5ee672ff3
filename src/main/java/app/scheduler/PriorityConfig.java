package app.scheduler;

import java.util.Set;

/** The scheduling of one priority: its base delay, the longest delay and the device states it needs. */
public final class PriorityConfig {
    public final long baseDelay;
    public final long maxDelay;
    public final Set<DeviceStateFlag> flags;

    public PriorityConfig(long baseDelay, long maxDelay, Set<DeviceStateFlag> flags) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
