/*
 * Declares a lifecycle with start, pause, stop and reset, plus a check for whether the work has
 * finished.
 */
package app.reader;

public interface Lifecycle {
    boolean isFinished();

    void pause();

    void reset();

    void start();

    void stop();
}
