package cache;

import app.disk.CacheEntry;
import app.disk.DiskCacheStore;
import app.image.codec.ImageSource;
import app.load.RangeLoadCoroutine;

public final class ResourceLruCache extends RangeLoadCoroutine {
   public DiskCacheStore cache;

   @Override
   public final int sizeOf(Object value) {
      CacheEntry entry = (CacheEntry) value;
      // A null entry still counts as size 1 toward capacity.
      return entry == null ? 1 : entry.getSize();
   }

   @Override
   public final void entryRemoved(Object key, Object value) {
      ImageSource source = (ImageSource) key;
      CacheEntry entry = (CacheEntry) value;
      DiskCacheStore cache = this.cache;
      if (cache != null && entry != null) {
         cache.recycler.recycle(entry, true);
      }
   }

   public ResourceLruCache(long maxBytes) {
      super(maxBytes);
   }
}
