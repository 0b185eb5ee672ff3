package cache;

import java.io.File;

import app.ai.upscale.ApiResult;
import app.image.codec.ImageSource;

/**
 * Storage keyed by ImageSource; getFile maps a key to its file.
 */
public interface DiskCacheWriter {
   void write(ImageSource key, ApiResult writer);

   File getFile(ImageSource key);
}
