// Stands in for the card whose state a hidden view's owner updates (library internals that only a
// shipped build holds).
package cards;

/** Takes the new state of the card. */
public interface SnapshotCard {

    void update(int value);
}
