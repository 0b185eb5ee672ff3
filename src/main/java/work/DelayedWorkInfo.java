/*
 * Pairs a delay in milliseconds with an attempt number; the constructor takes the delay first.
 */
package work;

public final class DelayedWorkInfo {

    public final int attempt;
    public final long delayMillis;

    public DelayedWorkInfo(long delayMillis, int attempt) {
        this.attempt = attempt;
        this.delayMillis = delayMillis;
    }

}
