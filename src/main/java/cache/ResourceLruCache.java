/*
 * A Glide LRU cache of resources keyed by Key, whose budget is the sum of each entry's getSize. On
 * eviction it forwards the resource to the removal listener when one is set.
 */
package cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache<Key, Resource<?>> {
   /** Told of each evicted resource; the image engine recycles it on the next frame. */
   public MemoryCache.ResourceRemovedListener cache;

   @Override
   protected final int getSize(Resource<?> entry) {
      // A null entry is counted as size 1, so it still takes a unit of the budget.
      return entry == null ? 1 : entry.getSize();
   }

   @Override
   protected final void onItemEvicted(Key key, Resource<?> entry) {
      MemoryCache.ResourceRemovedListener cache = this.cache;
      // With no listener set, evicted resources are simply dropped from the cache with no
      // notification.
      if (cache != null && entry != null) {
         cache.onResourceRemoved(entry);
      }
   }

   public ResourceLruCache(long maxBytes) {
      super(maxBytes);
   }
}
