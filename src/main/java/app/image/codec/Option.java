/*
 * Named option whose identity is its key alone. equals and hashCode compare only key, so two
 * Options with the same key but different defaults or updaters are equal. value is the default
 * that Options.getValue returns when nothing is stored. keyBytes is a cache that Options fills on
 * first use.
 */
package app.image.codec;

import android.text.TextUtils;

import common.Lambdas;

public final class Option {
    public static final Lambdas DEFAULT_UPDATER = new Lambdas(14);
    public final Object value;
    /**
     * Volatile, so bytes cached by one thread in Options.updateDiskCacheKey are visible to other
     * threads.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final KeyUpdater updater;

    public Option(String key, Object value, KeyUpdater updater) {
        // TextUtils.isEmpty rejects both null and a zero-length key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes value first and key second, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override public int hashCode() {
        return this.key.hashCode();
    }

    @Override public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
