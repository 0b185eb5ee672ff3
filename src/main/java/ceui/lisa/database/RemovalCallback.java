package ceui.lisa.database;

/** Told when records of a list have been deleted; flags say how the list reacts. */
public final class RemovalCallback {
    public final int flags;

    public RemovalCallback(int flags) {
        this.flags = flags;
    }
}
