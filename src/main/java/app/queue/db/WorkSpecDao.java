/*
 * Wraps a RoomDatabase together with two ActionQueueInsertAdapter instances, and converts stored
 * state strings into WorkState values.
 */
package app.queue.db;

import androidx.room.RoomDatabase;

public final class WorkSpecDao {
    public final RoomDatabase db;
    public final ActionQueueInsertAdapter insertQueue;
    public final ActionQueueInsertAdapter updateQueue;

    public WorkSpecDao(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        // insertQueue is built with the (0, this) constructor so it gets this dao; updateQueue
        // uses the no-argument constructor.
        this.insertQueue = new ActionQueueInsertAdapter(0, this);
        this.updateQueue = new ActionQueueInsertAdapter();
    }

    /**
     * Matches on String.hashCode first and confirms with equals, so a different string with a
     * colliding hash still falls through to the exception. Only the exact, case-sensitive strings
     * RUNNING, PENDING and FAILED convert; anything else, such as "running", throws
     * IllegalArgumentException naming the value. A null argument throws NullPointerException at
     * hashCode.
     */
    public static WorkState toWorkState(String str) {
        switch (str.hashCode()) {
            case -2026200673:
                if (str.equals("RUNNING")) {
                    return WorkState.RUNNING;
                }
                break;
            case 35394935:
                if (str.equals("PENDING")) {
                    return WorkState.PENDING;
                }
                break;
            case 2066319421:
                if (str.equals("FAILED")) {
                    return WorkState.FAILED;
                }
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }
}
