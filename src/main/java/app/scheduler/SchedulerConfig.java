/*
 * Holds a clock and a map from JobPriority to PriorityConfig and derives retry delays from them;
 * equality, hashing and toString all cover both fields.
 */
package app.scheduler;

import delivery.JobPriority;
import app.time.TimeSource;

import java.util.HashMap;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final HashMap values;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * delay = baseDelay × 3^(i−1) × max(1, ln 10000 / ln(j2·(i−1))), raised to at least the time
     * left until targetTime, then capped at maxDelay. E.g. base 1000: i=1 gives ln 0 = −∞, so the
     * factor is 1 and the delay is 1000; i=2 gives 3000 × 4/3 = 4000.
     */
    public final long computeDelay(JobPriority priority, long targetTime, int i) {
        long times = targetTime - this.clock.currentTime();
        PriorityConfig priority2 = (PriorityConfig) this.values.get(priority);
        long baseDelay = priority2.baseDelay;
        long maxDelay = priority2.maxDelay;
        long j2 = baseDelay;
        // When baseDelay is 1 or less, the log factor uses 2 so that for i=2 the divisor is ln 2
        // rather than ln 1 = 0. The multiplier stays baseDelay.
        if (baseDelay <= 1) {
            j2 = 2;
        }
        int attemptCount = i - 1;
        // min is applied last, so maxDelay wins even when the time left until targetTime exceeds
        // it; a past targetTime makes times negative and has no effect.
        return Math.min(Math.max(
                (long) (baseDelay * Math.pow(3.0,
                        attemptCount)
                        * Math.max(1.0,
                        Math.log(10000.0)
                                / Math.log(j2 * attemptCount))),
                times), maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig other = (SchedulerConfig) obj;
        return this.clock.equals(other.clock) && this.values.equals(other.values);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal configs hash alike.
        int hashCode = clock.hashCode();
        return ((hashCode ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock="
                + this.clock
                + ", values="
                + this.values
                + "}";
    }
}
