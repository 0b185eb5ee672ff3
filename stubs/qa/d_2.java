// Stand-in for the image library's LRU disk journal (the image library is not served here).
package qa;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The journal of a disk cache: its file system, directory, the dispatcher that trims it, its size
 * limit in bytes and the version written in its journal header.
 */
public final class d_2 {
    public final Object fileSystem;
    public final File directory;
    public final CoroutineDispatcher cleanupDispatcher;
    public final long maxSize;
    public final int version;

    public d_2(Object fileSystem, File directory, CoroutineDispatcher cleanupDispatcher,
            long maxSize, int version) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.cleanupDispatcher = cleanupDispatcher;
        this.maxSize = maxSize;
        this.version = version;
    }

    @Override
    public String toString() {
        return "DiskCache(directory=" + directory + ", maxSize=" + maxSize + ")";
    }
}
