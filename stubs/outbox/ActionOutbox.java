// Stands in for the outbox whose two pending flags the shipped build checks (library internals
// that only a shipped build holds).
package outbox;

/** Two flags, each set while work of its kind is pending. */
public class ActionOutbox {
    public volatile boolean pendingFlagA;
    public volatile boolean pendingFlagB;
}
