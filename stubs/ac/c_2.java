// Plain stand-in for the event transport's LogEventDropped.Reason (library internals that only a
// shipped build holds), with the reasons that its event store records.
package ac;

/** Why events were dropped before they were sent; {@code number} is the stored code. */
public enum c_2 {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    c_2(int number) {
        this.number = number;
    }
}
