/*
 * Contract for a step that takes a Resource and a target size and returns a Resource. Because it
 * extends Key, each step also contributes to the disk cache key, which MultiTransformation relies
 * on.
 */
package app.image.codec;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 * @see MultiTransformation
 */
public interface Transformation extends Key {

    Resource transform(Context context,
                             Resource resource,
                             int outWidth,
                             int outHeight);
}
