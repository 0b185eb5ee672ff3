package cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Storage keyed by Glide's Key; put writes an entry through the writer, getFile maps a key to its
 * file.
 */
public interface DiskCacheWriter {
   void put(Key key, DiskCache.Writer writer);

   File getFile(Key key);
}
