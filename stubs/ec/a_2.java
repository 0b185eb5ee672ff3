// Plain stand-in for the event store's EventStoreConfig (library internals that only a shipped
// build holds).
package ec;

/** Limits of the event store: {@code a} its size in bytes, {@code e} a row's payload in bytes. */
public final class a_2 {

    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1024);

    public final long a;
    public final int e;

    public a_2(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.e = maxBlobByteSizePerRow;
    }
}
