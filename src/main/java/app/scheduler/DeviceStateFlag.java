package app.scheduler;

/** A device state that a priority waits for before its events are sent. */
public enum DeviceStateFlag {
    DEVICE_IDLE
}
