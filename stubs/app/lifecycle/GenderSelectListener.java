// Stands in for the analytics runtime's timing steps (library internals that only a shipped build
// holds), picked by kind: 0 a screen shown at the time (an ExposureTracker), 1 the app paused at
// the time while screens are not reported (a SessionTracker).
package app.lifecycle;

public final class GenderSelectListener implements Runnable {
    private final Object target;
    private final long time;
    private final int kind;

    public GenderSelectListener(Object target, long time, int kind) {
        this.target = target;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ExposureTracker) target).shownSince = time;
        } else {
            ((SessionTracker) target).pausedAt = time;
        }
    }
}
