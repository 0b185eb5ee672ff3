// Plain stand-in for the image library's request options (not served here): k says the request may
// only be answered from the memory cache.
package pa;

public final class b_2 {
    public final boolean k;

    public b_2(boolean memoryOnly) {
        this.k = memoryOnly;
    }
}
