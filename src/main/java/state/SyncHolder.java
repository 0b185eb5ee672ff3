package state;

import og.n_2;

public abstract class SyncHolder {
    /**
     * There is one static instance, so every reference to this field shares it.
     */
    public static final n_2 mutex = new n_2();
}
