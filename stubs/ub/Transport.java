// Stands in for the event transport's transport (library internals that only a shipped build
// holds), with its schedule method under the shipped build's name C.
package ub;

import delivery.EventPayload;

/** Sends events of one kind. */
public interface Transport {

    /** Sends {@code event} and tells {@code callback} when it was handed on. */
    void C(EventPayload event, ScheduleCallback callback);
}
