// Plain stand-in for the second library's LRU disk cache (DiskLruCache; its members are private in
// the served libraries): the same journal writer, operation count, trim and rebuild as
// diskcache.DiskCache, which CallableTask's clean-up runs for either cache.
package journalcache;

public class DiskCache extends diskcache.DiskCache {
}
