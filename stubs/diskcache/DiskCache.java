// Plain stand-in for a library's LRU disk cache (DiskLruCache; its members are private in the served
// libraries): its journal writer, redundant operation count, trim and journal rebuild, which
// CallableTask's clean-up runs.
package diskcache;

public class DiskCache {
    public java.io.Writer writer;
    public int operationCount;

    public void trimToSize() {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() {
    }
}
