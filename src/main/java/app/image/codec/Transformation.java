package app.image.codec;

import android.content.Context;

import resource.LoadedResource;

/**
 * An interface for transforming loaded resources.
 * @see MultiTransformation
 */
public interface Transformation extends CacheKey {

    /**
     * outWidth and outHeight give the target size; the result may be the input itself.
     */
    LoadedResource transform(Context context,
                             LoadedResource resource,
                             int outWidth,
                             int outHeight);
}
