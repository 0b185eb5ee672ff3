// Stands in for the analytics runtime's engagement-timer steps (library internals that only a
// shipped build holds): kind 1 the app resumed at the time, kind 0 paused.
package app.lifecycle;

public final class TimerStateTask implements Runnable {
    private final TimeTracker timer;
    private final long time;
    private final int kind;

    public TimerStateTask(TimeTracker timer, long time, int kind) {
        this.timer = timer;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            timer.onResume(time);
        } else {
            timer.onPause(time);
        }
    }
}
