package app.image.codec;

import java.security.MessageDigest;

/**
 * Updates a {@link MessageDigest} with an option's key bytes and value.
 */
public interface KeyUpdater {
    /**
     * Called once per stored option with its cached key bytes from Options.updateDigest.
     */
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
