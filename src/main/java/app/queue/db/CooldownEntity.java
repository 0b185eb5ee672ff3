package app.queue.db;

import app.subsampling.HashCombiner;

/**
 * Holds the cooldown deadline in milliseconds. Two instances are equal exactly when their
 * deadlines are equal.
 */
public final class CooldownEntity {
    public final long cooldownUntilMs;

    public CooldownEntity(long j) {
        this.cooldownUntilMs = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CooldownEntity) && this.cooldownUntilMs == ((CooldownEntity) obj).cooldownUntilMs;
    }

    /**
     * The hash depends only on cooldownUntilMs, so it stays consistent with equals.
     */
    public final int hashCode() {
        return Long.hashCode(this.cooldownUntilMs) - 1491833115;
    }

    public final String toString() {
        return HashCombiner.concat("QueueMetaEntity(key=cooldown_until_ms, value=", this.cooldownUntilMs, ")");
    }
}
