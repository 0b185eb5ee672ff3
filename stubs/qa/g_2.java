// Stand-in for the image library's disk cache (the image library is not served here).
package qa;

import java.io.File;

import kotlin.Lazy;

/**
 * A disk cache of the image loader, opened lazily: the file system it writes through, its
 * directory (found on first use) and its size limit in bytes.
 */
public final class g_2 {
    /** The file system. */
    public final Object k;
    /** The cache's size limit in bytes. */
    public final long v;
    /** The cache directory. */
    public final Lazy<File> w;

    public g_2(Object fileSystem, long maxSize, Lazy<File> directory) {
        this.k = fileSystem;
        this.v = maxSize;
        this.w = directory;
    }
}
