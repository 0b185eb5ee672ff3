// Stands in for the event transport's schedule callback (library internals that only a shipped
// build holds).
package ub;

/** Told once an event was handed on, with the error if that failed. */
public interface ScheduleCallback {

    void onSchedule(Exception error);
}
