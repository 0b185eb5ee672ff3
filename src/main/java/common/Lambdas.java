package common;

import java.security.MessageDigest;

import app.image.codec.KeyUpdater;

/**
 * Small callbacks of the app merged into one class; kind picks the behaviour. Kind 14: the key
 * updater of an image option that adds nothing to the cache key (options built through
 * Option.of).
 */
public final class Lambdas implements KeyUpdater {
    public final int kind;

    public Lambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        if (kind != 14) {
            throw new IllegalStateException("No key updater of kind " + kind);
        }
        // Kind 14 leaves the digest as it is.
    }
}
