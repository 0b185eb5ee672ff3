/*
 * An immutable value pairing a permanent flag with a retry delay in milliseconds; two decisions
 * are equal when both fields match.
 */
package ceui.pixiv.actions;

public final class RetryDecision {
    public final boolean permanent;
    public final long delayMs;

    public RetryDecision(boolean permanent, long delayMs) {
        this.permanent = permanent;
        this.delayMs = delayMs;
    }

    /**
     * The no-argument form means permanent with zero delay.
     */
    public RetryDecision() {
        this(true, 0);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RetryDecision) {
            RetryDecision that = ((RetryDecision) other);
            if (this.permanent != that.permanent) return false;
            if (this.delayMs != that.delayMs) return false;
            return true;
        }
        return false;
    }

    /**
     * Computed as the Boolean hash times 31 plus the Long hash, so equal decisions hash alike. For
     * example, (true, 0) gives 1231 * 31 + 0 = 38161.
     */
    public final int hashCode() {
        int result = Boolean.hashCode(permanent);
        result = result * 31 + Long.hashCode(delayMs);
        return result;
    }

    public final String toString() {
        return "RetryDecision(permanent=" + permanent + ", delayMs=" + delayMs + ")";
    }
}
