/*
 * Synchronized list of ints that holds at most 256 values.
 */
package app.util2;

import java.util.ArrayList;

public final class BoundedIntList {
    public final ArrayList<Integer> values = new ArrayList<>(1);

    public BoundedIntList(int i, String label) {
    }

    /**
     * Being synchronized keeps the size check and the add together. Once 256 values are stored,
     * each later call returns false and adds nothing.
     */
    public final synchronized boolean tryAdd(int processId) {
        if (this.values.size() >= 256) {
            return false;
        }
        this.values.add(Integer.valueOf(processId));
        return true;
    }
}
