/*
 * Map from Option to value that serves as a cache Key. updateDiskCacheKey walks the entries by
 * index. For each entry it encodes the option's key once with Key.CHARSET, caches those bytes on
 * the option, and passes them with the value to that option's own updater. getValue returns the
 * stored value, or the option's default when the option is absent.
 */
package app.image.codec;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            SimpleArrayMap<Option, Object> map_ = this.values;
            // An empty map adds nothing to the digest.
            if (index >= map_.size()) {
                return;
            }
            Option option = map_.keyAt(index);
            Object value = this.values.valueAt(index);
            // Each option supplies its own updater, so options can write their values into the
            // digest in different ways.
            KeyUpdater updater_ = option.updater;
            // Key bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater_.update(option.keyBytes, value, messageDigest);
            index++;
        }
    }


    public final Object getValue(Option option) {
        SimpleArrayMap<Option, Object> map_ = this.values;
        // containsKey is checked first, so an explicitly stored null is returned as null rather
        // than replaced by the default.
        return map_.containsKey(option) ? map_.get(option) : option.value;
    }

    @Override public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            Options options = (Options) obj;
            // Equality compares the full map of options and values.
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override public final int hashCode() {
        return this.values.hashCode();
    }

    @Override public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
