// Stands in for the queue state that one role of the shipped build's merged holder starts with
// (library internals that only a shipped build holds).
package queue;

/** A queue's kind and whether it is active. */
public class QueueHelper {

    public final int kind;
    public boolean active;

    public QueueHelper(int kind, boolean active) {
        this.kind = kind;
        this.active = active;
    }
}
