/*
 * Chains Transformations in list order. transform feeds each step's output into the next step and
 * recycles results that are no longer needed. updateDiskCacheKey feeds every step into one digest
 * in the same order. equals and hashCode follow the list, so the same steps in a different order
 * are not equal.
 */
package app.image.codec;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that runs other transformations in order and allows subsequent transformations
 * to work with the result of the previous transformation.
 */
public final class MultiTransformation implements Transformation {
    /**
     * Fixed-size list from Arrays.asList, backed by the array given to the constructor.
     */
    public final List transformations;

    public MultiTransformation(Transformation... transformationsArr) {
        // An empty argument list is rejected, so transform always runs at least one step.
        if (transformationsArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = (List) Arrays.asList(transformationsArr);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        Resource current = resource;
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            Resource transformed = ((Transformation) it.next()).transform(context, current, outWidth, outHeight);
            // Release intermediate results that are neither the input nor the new result
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        // If every step returns its input, this is the caller's original resource.
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            return this.transformations.equals(other.transformations);
        }
        return false;
    }

    @Override public int hashCode() {
        return this.transformations.hashCode();
    }
}
